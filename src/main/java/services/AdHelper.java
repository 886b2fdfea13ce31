package services;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads banner ads into AdManagerAdViews. A failed load is requested again until the request's
 * retry count is reached, and each view's failures are counted.
 */
public final class AdHelper {
    public static final Loader loader = new Loader();

    private AdHelper() {
    }

    public static final class Loader {
        private final Map<AdManagerAdView, Integer> failCounts = new WeakHashMap<>();

        /**
         * A new load starts the view's failure count at 0. The listener already set on the view
         * still hears every event, after the count is updated. A null unit id or size keeps the
         * one the view already has.
         */
        public void loadAd(AdManagerAdView adView, AdRequest request) {
            if (adView == null) {
                return;
            }
            if (request.adUnitId != null) {
                adView.setAdUnitId(request.adUnitId);
            }
            if (request.adSize != null) {
                adView.setAdSizes(request.adSize);
            }
            failCounts.put(adView, 0);
            AdListener listener = adView.getAdListener();
            if (listener instanceof CountingListener) {
                listener = ((CountingListener) listener).target;
            }
            adView.setAdListener(new CountingListener(adView, request, listener));
            adView.loadAd(request.targeting.build());
        }

        public int getFailCount(AdManagerAdView adView) {
            Integer count = adView == null ? null : failCounts.get(adView);
            return count == null ? 0 : count;
        }

        private final class CountingListener extends AdListener {
            private final AdManagerAdView adView;
            private final AdRequest request;
            private final AdListener target;

            CountingListener(AdManagerAdView adView, AdRequest request, AdListener target) {
                this.adView = adView;
                this.request = request;
                this.target = target;
            }

            @Override
            public void onAdLoaded() {
                if (target != null) {
                    target.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                int count = getFailCount(adView) + 1;
                failCounts.put(adView, count);
                if (target != null) {
                    target.onAdFailedToLoad(error);
                }
                // The listener may have removed the view or started another load meanwhile.
                if (count < request.retry && adView.getAdListener() == this) {
                    adView.loadAd(request.targeting.build());
                }
            }

            @Override
            public void onAdClicked() {
                if (target != null) {
                    target.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (target != null) {
                    target.onAdImpression();
                }
            }
        }
    }

    /**
     * What to load: the unit id and size (null keeps the view's own), how many loads to make at
     * most, and the targeting of each request.
     */
    public static final class AdRequest {
        final String adUnitId;
        final AdSize adSize;
        final int retry;
        final Targeting targeting;

        public AdRequest(String adUnitId, AdSize adSize, int retry, Targeting targeting) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
            this.retry = retry;
            this.targeting = targeting;
        }

        /** The targeting of an ad request; create() gives the default one. */
        public static final class Targeting {
            private Targeting() {
            }

            public static Targeting create() {
                return new Targeting();
            }

            com.google.android.gms.ads.AdRequest build() {
                return new com.google.android.gms.ads.AdRequest.Builder().build();
            }
        }
    }
}
