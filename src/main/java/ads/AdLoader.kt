/*
 * Points the view at one ad unit and size, hooks a listener that reloads the same request on
 * failure, then sends the first request; the shorter overload only adds a default request.
 */
package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Loads an ad unit of the given size into an AdManagerAdView, asking again after a failed load
 * until retry requests have been made.
 */
object AdLoader {

    class AdRequestConfig(val adUnitId: String, val adSize: AdSize, val retry: Int, val request: AdRequest) {
        companion object {
            fun createDefault(): AdRequest = AdRequest.Builder().build()
        }
    }

    fun loadAd(adView: AdManagerAdView, config: AdRequestConfig) {
        adView.setAdUnitId(config.adUnitId)
        adView.setAdSizes(config.adSize)
        // The first load counts as one, so retry is the total number of requests: retry 3 allows
        // two reloads after failures, and retry 0 or 1 allows none.
        var requests = 1
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (requests < config.retry) {
                    requests++
                    adView.loadAd(config.request)
                }
            }
        })
        adView.loadAd(config.request)
    }

    fun loadAd(adView: AdManagerAdView, adUnitId: String, adSize: AdSize, retry: Int) {
        loadAd(adView, AdRequestConfig(adUnitId, adSize, retry, AdRequestConfig.createDefault()))
    }
}
