/*
 * Presents one news notification from "DATA" and marks it read through the grandroid remote proxy
 * when OK is pressed. Success and failure both dismiss the notification, so the dialog never stays
 * open on a network error. Only the failure is logged.
 */
package r5;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.dialog.notifications.FSNewsDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Shows a news notification; OK marks it read on the server, then the dialog closes.
 */
public class FSNewsPresenter extends BaseDialogPresenter<FSNewsDialog> {

    private API api;
    private APINotification notification;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        notification = (APINotification) arguments.getSerializable("DATA");
        getContract().populateViews(notification);
    }

    public void onOkClicked() {
        // Nothing closes until the read reply or its failure arrives.
        api.readNotification(notification.get_id());
    }

    @Callback("readNotification")
    public void onReadNotificationResponse(BaseResponse response) {
        // Skipped when the reply comes after the dialog is gone.
        if (getContract() != null) {
            getContract().onNotificationDismissed(notification);
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
        // Dismissed as on success, without retrying the read.
        if (getContract() != null) {
            getContract().onNotificationDismissed(notification);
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
