/*
 * Reads the notification from the arguments and fills the dialog with it and the current watch-ad
 * allowance. It handles two server calls: watchedAd after an interstitial and readNotification on
 * continue. A successful watchedAd updates the stored and displayed balance and the account
 * detail, then refreshes the allowance from that detail. The notification is handed back to the
 * dialog after readNotification, whether the call succeeds, is refused or fails in transport. A
 * failed watchedAd is only logged.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.notifications.LowCurrencyDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Shows a low-currency notification with the user's watch-ad allowance. A watched ad is reported
 * for its reward; continuing marks the notification read and closes it.
 */
public class LowCurrencyPresenter extends BaseDialogPresenter<LowCurrencyDialog> {

    private API api;
    private APINotification notification;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        // The field must be set here, before onAdClosed or onContinue reads it.
        notification = (APINotification) arguments.getSerializable("DATA");
        getContract().populate(notification, watchAd());
    }

    private LoginResponse.WatchAd watchAd() {
        LoginResponse.WatchAd watchAd = ModelManager.get().loadUserAccountDetail().getWatchAd();
        // An empty WatchAd stands in when none is stored, so populate and onAdWatched never
        // receive null.
        return watchAd != null ? watchAd : new LoginResponse.WatchAd();
    }

    /**
     * The interstitial was watched to its end.
     */
    public void onAdClosed() {
        // Reports the notification's low-currency value with the watched ad; the answer arrives in
        // onWatchedAdResponse.
        api.watchedAd(ModelManager.get().getUserId(), notification.getLowCurrency());
    }

    @Callback("watchedAd")
    public void onWatchedAdResponse(ContainsUserResult result) {
        if (getContract() == null) return;
        if (APIHelper.isSuccess(result.getResult())) {
            if (result.getBalance() != null) {
                ModelManager.get().updateBalance(result.getBalance());
                // The balance is stored first, then posted so the visible balance follows.
                EventBusHelper.INSTANCE.updateBalance(result.getBalance());
            }
            if (result.getUser() != null) {
                ModelManager.get().updateUserAccountDetail(result.getUser());
            }
            // watchAd() is read after updateUserAccountDetail, so the dialog gets the allowance
            // from the refreshed detail.
            getContract().onAdWatched(watchAd());
        } else {
            // A refusal is only logged; the dialog is not told.
            AppLogger.info("watchedAd failed: " + result.getMessage());
        }
    }

    public void onContinue() {
        api.readNotification(notification.get_id());
    }

    @Callback("readNotification")
    public void onReadNotificationResponse(BaseResponse response) {
        if (getContract() != null) {
            // Runs even when the server refuses the read, because the response's result is not
            // checked.
            getContract().onNotificationReceived(notification);
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
        // Only a failed read closes the notification; a failed watchedAd is just logged.
        if (getContract() != null && "readNotification".equals(method)) {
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
