package presenter

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.common.BaseDialogPresenter
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.dialog.OfferWallBeforeDialog

/**
 * Presenter of the dialog shown before an offer wall opens.
 */
class OfferWallPresenter : BaseDialogPresenter<OfferWallBeforeDialog>() {

    override fun onDialogCreate(savedInstanceState: Bundle?) {
    }

    /**
     * The row that opens the notification settings is needed only while notifications are off.
     */
    override fun onDialogCreateView(savedInstanceState: Bundle?) {
        val notificationsOn = NotificationManagerCompat.from(FantasySpinApplication.getAppContext()).areNotificationsEnabled()
        contract?.setupClickListeners(notificationsOn)
    }

    /**
     * Checking the first box means the dialog is not shown again before an offer wall.
     */
    fun saveNotificationChoice(dontShowAgain: Boolean) {
        ModelManager.get().userModel.putShowOfferWallBeforeDialog(!dontShowAgain)
    }

    override fun onDialogPause() {
    }

    override fun onDialogResume() {
    }

    override fun onDialogDestroy() {
    }
}
