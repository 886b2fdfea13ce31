/*
 * Shows the friend-joined notification and forwards its buttons to FriendJoinedPresenter, which
 * makes the requests and answers through populateViews, showAlert, onNotificationDismissed and
 * networkNotFound.
 */
package facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.NotificationContent12Binding
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.dialog.notifications.BaseNotificationDialog
import com.norterio.fantasyspin.model.notifications.APINotification

/**
 * A Facebook friend joined the game: "Add friend" invites them, "Collect" takes the reward for
 * the friend's joining.
 */
@UsingPresenter(value = FriendJoinedPresenter::class, singleton = false)
class FriendJoinedDialog : BaseNotificationDialog<FriendJoinedPresenter>() {

    private lateinit var views: NotificationContent12Binding

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = NotificationContent12Binding.inflate(inflater, container, false)
        // Closing only dismisses; the notification is neither read nor collected.
        views.ivDlgClose.setOnClickListener {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        views.btnAddFriend.setOnClickListener {
            MediaHandler.getInstance().playClick()
            getPresenter().addFriend()
        }
        views.btnCollect.setOnClickListener {
            MediaHandler.getInstance().playClick()
            getPresenter().collectReward()
        }
        // Must follow the inflate above: populateViews writes to the lateinit views and would
        // throw if it ran first.
        getPresenter().onDialogCreateView(arguments)
        return views.root
    }

    fun populateViews(notification: APINotification) {
        notification.banner?.let { views.tvTitle.text = it.uppercase() }
        views.tvContentMain.text = notification.header
        views.tvContentAction.text = notification.message
        views.tvYourFbFriend.text = notification.fbName
        // Without a reward only the add-friend button is offered.
        views.btnCollect.visibility = if (notification.rewardId != null) View.VISIBLE else View.GONE
    }

    override fun onNotificationDismissed(notification: APINotification) {
        // Runs the base handling for the finished notification, then closes this card.
        super.onNotificationDismissed(notification)
        dialogDismiss()
    }

    fun showAlert(message: String?) {
        // A null or empty message shows nothing and leaves the card open, so the user can try
        // again.
        if (Utility.isNotEmptyOrNull(message)) {
            // Acknowledging the alert closes the card.
            AlarmUtils.alert(activity, message) { _, _ -> dialogDismiss() }
        }
    }

    companion object {
        fun newInstance(notification: APINotification): FriendJoinedDialog = FriendJoinedDialog().apply {
            arguments = createArguments(notification)
        }
    }
}
