package ads.offerwall

import com.ironsource.mediationsdk.IronSource

/**
 * The ironSource offer wall with its default placement.
 */
object DefaultOfferWall {
    val type = 2

    fun show() {
        IronSource.showOfferwall()
    }
}
