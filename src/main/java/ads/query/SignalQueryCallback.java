/*
 * Adapts the Google query-generation callback to an AdQueryListener, passing failures on unchanged
 * and successes on with the stored ad unit id, the query string and the QueryInfo itself.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.AdQueryListener;

public class SignalQueryCallback extends QueryInfoGenerationCallback {

    private String adUnitId;
    private AdQueryListener listener;

    public SignalQueryCallback(String adUnitId, AdQueryListener listener) {
        super();
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo info) {
        // The ad unit id is the one given to the constructor, not one read from info.
        listener.onSuccess(adUnitId, info.getQuery(), info);
    }
}
