/*
 * Presents one promotion notification from "DATA" and, on any button press, marks it read through
 * the grandroid remote proxy. The reply lands in a handler that closes the notification through
 * onNotificationReceived, and so does a failure, so a network error never keeps the dialog open.
 * Only the failure is logged.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.utils.IntentUtils;
import com.norterio.fantasyspin.dialog.notifications.PromotionDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.util.List;

/**
 * Shows a promotion with up to three buttons. A tapped button marks the notification read; a
 * button whose action is a web link opens it.
 */
public class PromotionPresenter extends BaseDialogPresenter<PromotionDialog> {

    private API api;
    private APINotification notification;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        notification = (APINotification) arguments.getSerializable("DATA");
        getContract().populate(notification);
    }

    /**
     * @param index the button's place, 0 to 2; -1 for a view that is not one of them
     */
    public void onButtonSelected(int index) {
        List<APINotification.ButtonAction> actions = notification.getBtns();
        // An index outside the list opens nothing but still marks the notification read below;
        // e.g. -1, or 2 when only two buttons exist.
        if (actions != null && index >= 0 && index < actions.size()) {
            String action = actions.get(index).getAction();
            // An action with any other prefix opens nothing, and a missing context also skips
            // opening.
            if (action != null && action.startsWith("http") && getContract().getContext() != null) {
                IntentUtils.INSTANCE.openUrl(getContract().getContext(), action);
            }
        }
        // Sent for every press, link or not.
        api.readNotification(notification.get_id());
    }

    @Callback("readNotification")
    public void onReadNotificationResponse(BaseResponse response) {
        if (getContract() != null) {
            getContract().onNotificationReceived(notification);
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
        // Same outcome as a successful read: the user is not asked to retry.
        if (getContract() != null) {
            getContract().onNotificationReceived(notification);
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
