/*
 * Drives the watch-ad offer in a NotEnoughCurrencyDialog. When the view is created, it passes the
 * current chip count, the configured watch-ad gift and the account's watch-ad data to initWatchAd.
 * watchAd sends a watchedAd request for "chip" through a RemoteProxy API bound to this presenter,
 * and the response arrives in onWatchedAdResponse through the @Callback tag. The watchAdPending
 * flag links the two steps: it is set before sending and cleared only when the response fails or
 * carries no balance.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.NotEnoughCurrencyDialog;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;

public class WatchAdDialogPresenter extends BaseDialogPresenter<NotEnoughCurrencyDialog> {

    /**
     * While this is true, watchAd returns without sending. After a successful response that
     * includes a balance it stays true, so later calls on this presenter send nothing.
     */
    boolean watchAdPending = false;

    /**
     * Synchronized so that two threads cannot both pass the pending check before either one sets
     * the flag.
     */
    public synchronized void watchAd() {
        // ignore repeated requests while one is still pending
        if (watchAdPending) {
            return;
        }

        watchAdPending = true;
        String userId = ModelManager.get().getUserModel().getUserId();
        API api = RemoteProxy.reflect(API.class, this);
        api.watchedAd(userId, "chip");
    }


    @Override
    public void onDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDialogCreateView(Bundle savedInstanceState) {
        InitConfigs.CostDetail watchAdGift = ModelManager.get().getInitConfig().getWatchAdGift();
        int chip = ModelManager.get().getUserModel().getChip();

        // The loaded detail must be non-null, because getWatchAd is called on it directly.
        LoginResponse.UserAccountDetail userAccountDetail = ModelManager.get().loadUserAccountDetail();

        getContract().initWatchAd(chip, watchAdGift, userAccountDetail.getWatchAd());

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
                // The new balance is both posted through EventBusHelper and stored in
                // ModelManager. If the response has no user detail, the cached one is reloaded so
                // updateWatchAd still receives a value.
                EventBusHelper.INSTANCE.updateBalance(result 
.getBalance());
                ModelManager.get().updateBalance(result.getBalance());
                LoginResponse.UserAccountDetail userAccountDetail = result.getUser();
                if (userAccountDetail != null) {
                    ModelManager.get().updateUserAccountDetail(userAccountDetail);
                } else {
                    userAccountDetail = ModelManager.get().loadUserAccountDetail();
                }

                // The dialog may be gone by the time the response arrives, so the view update is
                // skipped when there is no contract.
                if (getContract() != null)
                    getContract().updateWatchAd(userAccountDetail.getWatchAd());
            } else {
                watchAdPending = false;
            }
        } else {
            watchAdPending = false;
        }

    }
}
