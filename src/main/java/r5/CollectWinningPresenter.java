/*
 * Collects one tournament winning passed under "DATA" with collectReward. The grandroid proxy
 * routes the reply to the @Callback method and a failure to the @RequestFail method. The
 * collecting flag spans the request so repeated taps send one collect. Success stores the balance
 * and account when present, posts the balance on the event bus and dismisses. A refused collect
 * shows the server's message, and onAlertConfirmed closes the notification after that alert
 * without another request.
 */
package r5;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.notifications.CollectWinningDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Shows a tournament winning and collects it once. A refused collect shows the server's message; confirming it closes the notification.
 */
public class CollectWinningPresenter extends BaseDialogPresenter<CollectWinningDialog> {

    private API api;
    private APINotification notification;
    private boolean collecting = false;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        notification = (APINotification) arguments.getSerializable("DATA");
        getContract().populateViews(notification);
    }

    public void collectWinning() {
        if (collecting) return;
        // Cleared in both onCollectRewardResponse and onRequestFailed.
        collecting = true;
        api.collectReward(ModelManager.get().getUserId(), notification.getRewardId());
    }

    @Callback("collectReward")
    public void onCollectRewardResponse(LoginResponse response) {
        // Cleared first, so a reply after the dialog is gone still allows another collect.
        collecting = false;
        if (getContract() == null) return;
        if (response.isSuccess()) {
            // The reply carries the new balance and account, stored before the nav bar hears of it.
            if (response.getBalance() != null) {
                ModelManager.get().updateBalance(response.getBalance());
                EventBusHelper.INSTANCE.updateBalance(response.getBalance());
            }
            if (response.getUser() != null) {
                ModelManager.get().updateUserAccountDetail(response.getUser());
            }
            getContract().onNotificationDismissed(notification);
        } else {
            // Closing then goes through onAlertConfirmed.
            getContract().showAlert(response.getMessage());
        }
    }

    /**
     * The alert of a refused collect was confirmed.
     */
    public void onAlertConfirmed() {
        // Sends no request.
        getContract().onNotificationDismissed(notification);
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        collecting = false;
        AppLogger.error(error);
        // A network failure keeps the dialog, unlike a refused collect, which ends in dismissal
        // once its alert is confirmed.
        if (getContract() != null) getContract().networkNotFound();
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
