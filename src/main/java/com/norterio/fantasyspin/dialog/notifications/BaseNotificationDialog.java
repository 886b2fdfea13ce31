package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.event.NotificationUpdateEvent;
import com.norterio.fantasyspin.model.notifications.APINotification;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the dialogs that show one notification of the inbox. The notification comes in the
 * arguments under "DATA"; each subclass inflates and binds its own layout in getContentView. When
 * the presenter reports the notification handled, the notifications are fetched again, so the
 * inbox and the badge drop it.
 *
 * @param <P> the presenter
 */
public abstract class BaseNotificationDialog<P extends BaseDialogPresenter>
        extends BaseWithPresenterDialogFragment<P, ViewBinding> {

    public static Bundle createArguments(APINotification notification) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", notification);
        return args;
    }

    /**
     * The notification was dismissed on the server.
     */
    public void onNotificationDismissed(APINotification notification) {
        requestNotificationsReload();
    }

    /**
     * The server took the user's answer to the notification.
     */
    public void onNotificationReceived(APINotification notification) {
        requestNotificationsReload();
    }

    private void requestNotificationsReload() {
        EventBus.getDefault().post(new NotificationUpdateEvent(true));
    }
}
