/*
 * Callback told whether a load succeeded or failed with an exception.
 */
package app.image;

public interface LoadCallback {

    void onSuccess();

    void onError(Exception e);
}
