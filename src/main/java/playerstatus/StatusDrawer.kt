package playerstatus

import android.content.Context
import android.graphics.Bitmap
import com.daasuu.library.drawer.BaseDrawer
import com.daasuu.library.drawer.BitmapDrawer
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.Icons.PlayerStatus

/**
 * How a player status is drawn on a slot's status surface: which icon, decoded at what size, and
 * the drawer that shows it.
 */
class StatusDrawer(val iconResId: Int, val iconWidth: Int, val iconHeight: Int) {

    fun createIconDrawer(icon: Bitmap): BaseDrawer = BitmapDrawer(icon)

    object Factory {
        /**
         * The status icon at the slot's icon size (dp_19 square).
         */
        fun create(context: Context, status: PlayerStatus): StatusDrawer {
            val size = context.resources.getDimensionPixelOffset(R.dimen.dp_19)
            return StatusDrawer(status.iconResId, size, size)
        }
    }
}
