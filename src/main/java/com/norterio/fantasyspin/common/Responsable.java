/*
 * Callback contract for T-typed success or failure responses, and for request errors with an
 * optional message.
 */
package com.norterio.fantasyspin.common;

public interface Responsable<T> {
    void onResponseSuccess(T data);
    void onResponseFailed(T data);
    void onRequestFailed(Throwable error);
    void onRequestFailed(String msg, Throwable error);

}
