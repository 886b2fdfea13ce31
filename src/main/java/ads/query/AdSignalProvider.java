/*
 * Requests Google Mobile Ads query info for a placement and passes the result through a
 * SignalQueryCallback. That callback wraps the shared SignalCallback, the dispatch group and the
 * listener. A request without a placement id generates no query and is reported as a failure
 * straight away.
 */
package ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;

import signals.SignalCallback;
import signals.SignalListener;
import signals.SignalListenerWrapper;
import signals.SignalProvider;

public class AdSignalProvider extends SignalProvider {

    private SignalCallback<QueryInfo> callback;

    public AdSignalProvider(SignalCallback<QueryInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void requestSignalWithPlacement(Context context, String placementId, boolean isInterstitial, DispatchGroup dispatchGroup, SignalListener listener) {
        AdRequest request = new AdRequest.Builder().build();
        // An interstitial request uses the INTERSTITIAL format and every other request uses
        // REWARDED; the AdRequest is built with no extra options.
        QueryInfo.generate(context, (isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED),
                request, new SignalQueryCallback(placementId, new SignalListenerWrapper<>(dispatchGroup, callback, listener)));
    }

    @Override
    public void requestSignal(Context context, boolean isInterstitial, DispatchGroup dispatchGroup, SignalListener listener) {
        // Hands the message, the dispatch group and the listener to the base class's
        // reportFailure, so no query is generated on this path.
        reportFailure("GMA v2000 - SCAR signal retrieval without a placementId not relevant", dispatchGroup,
                listener);
    }
}
