package r5;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.dialog.notifications.DailySpinReadyDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Shows the "daily spin ready" notification; going to the spin marks it read on the server first,
 * and the dialog then opens the daily free spin screen.
 */
public class DailySpinReadyPresenter extends BaseDialogPresenter<DailySpinReadyDialog> {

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

    public void goToDailySpin() {
        api.readNotification(notification.get_id());
    }

    @Callback("readNotification")
    public void onReadNotificationResponse(BaseResponse response) {
        // The spin is opened even if the server could not mark the notification read.
        if (getContract() != null) {
            getContract().onNotificationDismissed(notification);
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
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
