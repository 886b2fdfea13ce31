/*
 * Shows the stored notifications, then fetches the list from the server. Each successful fetch
 * replaces the stored list, posts a sticky badge count and refreshes the dialog. Collecting all
 * notifications and closing any child dialog both end with another fetch, so the list and the
 * badge follow the server after each action. Any request failure is logged and reported as no
 * network.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.NotificationDialog;
import com.norterio.fantasyspin.event.NotificationUpdateEvent;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.norterio.fantasyspin.model.response.NotificationsResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification inbox. It shows the stored notifications at once, then those the server sends.
 * "Clear and collect" collects every reward waiting and clears the read notifications; a closed
 * child dialog makes the inbox ask the server again.
 */
public class NotificationPresenter extends BaseDialogPresenter<NotificationDialog> {

    private API api;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        getContract().initViews();
        List<APINotification> stored = ModelManager.get().getUserModel().getNotificationsList();
        getContract().showNotifications(stored != null ? stored : new ArrayList<>());
        reload();
    }

    private void reload() {
        api.getNotifications(ModelManager.get().getUserId());
    }

    @Callback("getNotifications")
    public void onGetNotifications(NotificationsResponse response) {
        // A refused or empty fetch leaves the stored list and the shown list unchanged and posts
        // no badge event.
        if (response == null || !response.isSuccess() || response.getNotifications() == null) {
            return;
        }
        List<APINotification> notifications = response.getNotifications();
        // Stored before the dialog check, so the stored list is updated even when the dialog has
        // closed.
        ModelManager.get().getUserModel().putNotificationsList(notifications);
        // The badge counts the same notifications the list shows.
        int count = 0;
        for (APINotification notification : notifications) {
            // Only notifications with a dialog value of 0 or more are counted; for example, values
            // 0, 2 and -1 give a count of 2.
            if (notification.getDialog() >= 0) count++;
        }
        // Posted as sticky, so subscribers that register later still receive the latest count.
        EventBus.getDefault().postSticky(new NotificationUpdateEvent(count));
        if (getContract() != null) {
            getContract().showNotifications(notifications);
        }
    }

    public void clearAll() {
        api.collectAllNotifications(ModelManager.get().getUserId());
    }

    @Callback("collectAllNotifications")
    public void onCollectAllNotifications(LoginResponse response) {
        if (response.isSuccess()) {
            if (response.getBalance() != null) {
                ModelManager.get().updateBalance(response.getBalance());
                EventBusHelper.INSTANCE.updateBalance(response.getBalance());
            }
        } else if (getContract() != null) {
            getContract().showAlert(response.getMessage());
        }
        // Fetches again whether collecting succeeded or not, so the list shows the server's
        // current state.
        reload();
    }

    /**
     * A child dialog of one notification was closed.
     */
    public void onNotificationDismissed() {
        reload();
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
        if (getContract() != null) {
            getContract().networkNotFound();
        }
    }

    @Override
    public void onDialogPause() {
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogDestroy() {
    }
}
