package ads.offerwall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.data.ModelManager

/**
 * The app's own offer wall: the page the init config links to, opened from an activity.
 */
object ActivityOfferWall {
    val type = 3

    /**
     * Does nothing while the init config has no offer wall link.
     */
    fun show(activity: Activity) {
        val url = ModelManager.get().initConfig?.link?.fantasyspinOfferwall
        if (Utility.isNotEmptyOrNull(url)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
