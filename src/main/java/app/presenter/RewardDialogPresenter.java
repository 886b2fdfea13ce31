/*
 * Shows a reward notification passed in the arguments and lets the user collect it. collectReward
 * sends the request through a proxy bound to this presenter and sets rewardCollecting, which
 * ignores further taps until a failure clears it. On success the new balance and account details
 * are stored locally and published on the event bus, and the notification is completed with the
 * flag left set.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.notifications.RewardDialog;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

public class RewardDialogPresenter extends BaseCardDialogPresenter<RewardDialog> {

    /**
     * True from sending a collect request until a failure resets it; it stays true after a
     * successful collection.
     */
    boolean rewardCollecting = false;

    @Override
    public void onDialogResume() {

    }

    @Override
    public void onDialogPause() {

    }

    @Override
    public void onDialogCreate(Bundle arguments) {

    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        // Stored with setNotification so collectReward can later read the reward id from it.
        APINotification notification = (APINotification) arguments.getSerializable("DATA");
        setNotification(notification);
        getContract().showNotification(getNotification());
    }

    @Override
    public void onDialogDestroy() {

    }

    @Override
    @RequestFail
    public void onRequestFailed(String requestName, Throwable tr) {
        rewardCollecting = false;
        getContract().networkNotFound();
    }

    public void collectReward() {
        // Further taps are ignored while a request is outstanding or after a successful
        // collection.
        if (rewardCollecting) return;
        API api = RemoteProxy.reflect(API.class, this);
        api.collectReward(
                ModelManager.get().getUserModel().getUserId(),
                getNotification().getRewardId()
        );
        rewardCollecting = true;
    }

    @Callback("collectReward")
    public void onCollectRewardResponse(LoginResponse response) {
        if (APIHelper.isSuccess(response.getResult())) {
            Balance balance = response.getBalance();
            LoginResponse.UserAccountDetail user = response.getUser();
            // The local models are updated first, and then listeners receive the new balance
            // through the event bus.
            ModelManager.get().updateBalance(balance);
            ModelManager.get().updateUserAccountDetail(user);
            EventBusHelper.INSTANCE.updateBalance(balance);

            completeNotification();
        } else {
            // Reset only on failure, so the user can try collecting again.
            rewardCollecting = false;
            getContract().showError(response.getMessage());
        }
    }
}
