package ads.offerwall

import com.ironsource.mediationsdk.IronSource

/**
 * The ironSource offer wall of one placement, named by its key.
 */
object KeyedOfferWall {
    val type = 1

    /**
     * A null key shows the offer wall's default placement.
     */
    fun show(key: String?) {
        if (key == null) {
            IronSource.showOfferwall()
        } else {
            IronSource.showOfferwall(key)
        }
    }
}
