package ads

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.norterio.fantasyspin.model.AdLocale

/**
 * Loads a locale's banner ahead of the screen that shows it. Each locale is loaded once per
 * process; the loaded view is kept here.
 */
object AdsManager {
    private val preloaded = HashMap<AdLocale, AdManagerAdView>()

    fun preloadAds(context: Context, locale: AdLocale) {
        if (preloaded.containsKey(locale)) {
            return
        }
        val adView = AdManagerAdView(context)
        AdLoader.loadAd(adView, locale.adUnitId, AdSize.BANNER, 1)
        preloaded[locale] = adView
    }
}
