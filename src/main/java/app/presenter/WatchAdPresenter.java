/*
 * Runs the watch-ad dialog. It shows the notification passed in the arguments together with the
 * cached watch-ad state, and sends a single watched-ad request. A successful reply with a balance
 * pushes that balance to the event bus and the model, then refreshes the watch-ad state shown.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import dialogs.WatchAdView;

public class WatchAdPresenter extends BaseCardDialogPresenter<WatchAdView> {
    /**
     * Reset only when the reply fails or has no balance. After a success it stays true, so further
     * taps in this dialog send nothing.
     */
    boolean watchingAd = false;

    public void watchAd() {
        if (watchingAd) {
            return;
        }
        watchingAd = true;
        String userId = ModelManager.get().getUserModel().getUserId();
        API api = RemoteProxy.reflect(API.class, this);

        // Needs onDialogCreateView to have run first, because that is where the notification
        // supplying the currency amount is set.
        api.watchedAd(userId, getNotification().getLowCurrency());
    }

    @Override
    public void onDialogCreate(Bundle bundle) {
    }

    @Override
    public void onDialogCreateView(Bundle argument) {
        APINotification data = (APINotification) argument.getSerializable("DATA");
        setNotification(data);
        getContract().setupViews(getNotification(), ModelManager.get().loadUserAccountDetail().getWatchAd());//按照最新的狀態來顯示
    }

    @Override
    public void onDialogResume() {

    }

    @Override
    public void onDialogPause() {

    }

    @Override
    public void onDialogDestroy() {

    }

    @Callback("watchedAd")
    public void onWatchedAdResponse(ContainsUserResult result) {
        if (APIHelper.isSuccess(result.result)) {
            if (result.getBalance() != null) {
                // The new balance goes both to live listeners through the event bus and to the
                // stored model.
                EventBusHelper.INSTANCE.updateBalance(result.getBalance());
                ModelManager.get().updateBalance(result.getBalance());
                LoginResponse.UserAccountDetail detail = result.getUser();
                if (detail != null) {
                    ModelManager.get().updateUserAccountDetail(detail);
                } else {
                    // When the reply carries no user, the cached detail supplies the watch-ad
                    // state instead.
                    detail = ModelManager.get().loadUserAccountDetail();
                }
                getContract().updateWatchAdState(detail.getWatchAd());//顯示最新的狀態
            } else {
                watchingAd = false;
            }
        } else {
            watchingAd = false;
        }
    }
}
