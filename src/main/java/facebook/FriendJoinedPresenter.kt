/*
 * Runs the two requests behind FriendJoinedDialog. Adding a friend is a chain, inviteFriend then
 * readNotification, while collecting is one collectReward request; the busy flag holds from the
 * tap until the last reply or a failure, so taps in between are dropped. Every result reaches the
 * dialog through contract, which is null-checked since the dialog may be gone.
 */
package facebook

import android.os.Bundle
import com.grasea.grandroid.api.Callback
import com.grasea.grandroid.api.RemoteProxy
import com.grasea.grandroid.api.RequestFail
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.common.BaseDialogPresenter
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.notifications.APINotification
import com.norterio.fantasyspin.model.response.BaseResponse
import com.norterio.fantasyspin.model.response.DefaultResult
import com.norterio.fantasyspin.model.response.LoginResponse

/**
 * Presenter of FriendJoinedDialog. Either action ends the notification: an invitation sent marks
 * it read, a collected reward removes it.
 */
class FriendJoinedPresenter : BaseDialogPresenter<FriendJoinedDialog>() {

    private var api: API? = null
    private var notification: APINotification? = null
    private var busy = false

    override fun onDialogCreate(savedInstanceState: Bundle?) {
        api = RemoteProxy.reflect(API::class.java, this)
    }

    override fun onDialogCreateView(arguments: Bundle?) {
        // Read from the DATA argument; without it the views stay empty and the requests go out
        // with null ids.
        notification = arguments?.getSerializable("DATA") as APINotification?
        notification?.let { contract?.populateViews(it) }
    }

    fun addFriend() {
        if (busy) return
        busy = true
        api?.inviteFriend(ModelManager.get().userId, notification?.friendId, false)
    }

    @Callback("inviteFriend")
    fun onInviteFriend(result: DefaultResult?) {
        // A failed invitation releases busy and shows the server message; the notification stays
        // unread.
        if (result == null || !result.isSuccess) {
            busy = false
            contract?.showAlert(result?.message)
            return
        }
        // busy stays set across this second request.
        api?.readNotification(notification?._id)
    }

    @Callback("readNotification")
    fun onReadNotification(response: BaseResponse?) {
        // The notification is dismissed whatever the read reply says.
        busy = false
        notification?.let { contract?.onNotificationDismissed(it) }
    }

    fun collectReward() {
        if (busy) return
        busy = true
        api?.collectReward(ModelManager.get().userId, notification?.rewardId)
    }

    @Callback("collectReward")
    fun onCollectReward(response: LoginResponse?) {
        busy = false
        if (response == null || !response.isSuccess) {
            contract?.showAlert(response?.message)
            return
        }
        // The new balance is stored and also posted through EventBusHelper.
        response.balance?.let {
            ModelManager.get().updateBalance(it)
            EventBusHelper.updateBalance(it)
        }
        notification?.let { contract?.onNotificationDismissed(it) }
    }

    @RequestFail
    override fun onRequestFailed(method: String, error: Throwable) {
        // Any failed request, from either chain, releases busy so the buttons work again.
        busy = false
        AppLogger.error(error)
        contract?.networkNotFound()
    }

    override fun onDialogPause() {}

    override fun onDialogResume() {}

    override fun onDialogDestroy() {}
}
