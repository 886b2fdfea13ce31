package app.presenter;

import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.dialog.notifications.BaseNotificationDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;

/**
 * Presenter of a notification card: it holds the notification the card shows, and completing it
 * marks it read on the server, after which the card is told it was dismissed.
 *
 * @param <V> the card
 */
public abstract class BaseCardDialogPresenter<V extends BaseNotificationDialog> extends BaseDialogPresenter<V> {

    protected APINotification notificationData;

    public APINotification getNotification() {
        return notificationData;
    }

    public void setNotification(APINotification notification) {
        this.notificationData = notification;
    }

    public void completeNotification() {
        RemoteProxy.reflect(API.class, this).readNotification(notificationData.get_id());
    }

    @Callback("readNotification")
    public void onReadNotificationResponse(BaseResponse response) {
        if (getContract() != null) {
            getContract().onNotificationDismissed(notificationData);
        }
    }
}
