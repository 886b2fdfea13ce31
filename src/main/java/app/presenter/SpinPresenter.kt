package app.presenter

import callback.NotificationCallback
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.DialogException
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.event.NotificationUpdateEvent
import com.norterio.fantasyspin.fragment.BaseSpinFragment
import com.norterio.fantasyspin.model.notifications.APINotification
import com.norterio.fantasyspin.model.response.BaseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus

class SpinPresenter {
    class NotificationRemoveCallback(com: String?, private val spin: SpinPresenter) :
        NotificationCallback(com) {
        override fun onNotificationRemoved(notificationId: String, notification: APINotification) {
            val notifications: MutableList<APINotification> =
                ModelManager.get().userModel.notificationsList
            // Removing through the iterator avoids a ConcurrentModificationException, and only the
            // first entry with a matching id is removed.
            val i = notifications.iterator()
            while (i.hasNext()) {
                if (i.next().get_id() == notificationId) {
                    AppLogger.info("removed $notificationId")
                    i.remove()
                    break
                }
            }
            // Counts the remaining notifications with getDialog() of zero or more; negative values
            // are left out of the posted count.
            var n = 0
            for (notification in notifications) {
                if (notification.getDialog() >= 0) {
                    n++
                }
            }
            EventBus.getDefault().postSticky(NotificationUpdateEvent(n))
            // A null view skips the resubmit, but the list change and the count event above have
            // already happened.
            val spinFragment = spin.viewOf() as BaseSpinFragment?
            spinFragment?.handleSubmitResult(
                spin.gameData,
                spin.isRestoreMode2,
                spin.isEditMode
            )
        }

        override fun onFailure(response: BaseResponse) {
            AppLogger.info("read failed " + response.message)
        }
    }

    object PrintStackTraceAction : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
        }
    }

    object JerseyLoadFailureLogger : (Throwable) -> Boolean {
        override fun invoke(th: Throwable): Boolean {
            FirebaseCrashlytics.getInstance()
                .recordException(DialogException("Load temp jersey failed. reason=\n$th"))
            // Always returns false after recording the exception.
            return false
        }
    }
}
