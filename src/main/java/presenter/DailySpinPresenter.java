package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BasePresenter;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.response.DailySpinResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Runs the daily free spin: the server draws the reels and grants the reward once a day. A refused
 * spin (already spun today) comes back with a message the screen shows before leaving.
 */
public class DailySpinPresenter extends BasePresenter<DailyFreeSpinActivity> {

    private API api;
    /**
     * The granted spin, kept until its reward has been shown.
     */
    private DailySpinResponse spinResult;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
        getContract().initContentView(ModelManager.get().getCommonModel().getSoundFXStatus());
    }

    public void spin() {
        api.dailySpin(ModelManager.get().getUserId());
    }

    @Callback("dailySpin")
    public void onDailySpinResponse(DailySpinResponse response) {
        if (getContract() == null) {
            return;
        }
        if (APIHelper.isSuccess(response.getResult())) {
            spinResult = response;
            // Stored at once; the top bar follows when the reward is shown.
            if (response.getBalance() != null) {
                ModelManager.get().updateBalance(response.getBalance());
            }
            ModelManager.get().getUserModel().putCanDailySpin(false);
            ModelManager.get().getUserModel().putDailySpinContinuity(response.getDailySpinContinuity());
            getContract().applySpinResult(response);
        } else {
            getContract().showResponseMessage(response);
        }
    }

    /**
     * The congratulation has been on screen: the new balance goes to the top bar, then the offer
     * to watch videos for more chips.
     */
    public void onRewardShown() {
        if (spinResult != null && spinResult.getBalance() != null) {
            EventBusHelper.INSTANCE.updateBalance(spinResult.getBalance());
        }
        if (getContract() != null) {
            getContract().showWatchVideoDialog();
        }
    }

    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
        if (getContract() != null) {
            DailySpinResponse response = new DailySpinResponse();
            response.setMessage(FantasySpinApplication.getAppContext().getString(R.string.msg_network_not_found));
            getContract().showResponseMessage(response);
        }
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityDestroy() {
    }
}
