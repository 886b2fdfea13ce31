/*
 * Initialises the dialog's views, reads the league, event id and player id from the arguments and
 * asks for the player's stats. No game key or player key is sent with this request. The callback
 * shows the scoring with its score message, or an empty view. A transport failure shows the
 * exception's message. The proxy is made in onDialogCreate, before this request goes out.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.dialog.LastGameInfoDialog;
import com.norterio.fantasyspin.model.response.GetPlayerStatsResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Loads the scoring of a player's last games for LastGameInfoDialog: the league under KEY, the
 * player id under ID and the event id under DATA.
 */
public class LastGameInfoPresenter extends BaseDialogPresenter<LastGameInfoDialog> {

    private API api;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        getContract().initViews();
        String league = arguments.getString("KEY");
        // getInt gives 0 for a missing key, so containsKey is what makes an absent event id null.
        Integer eventId = arguments.containsKey("DATA") ? arguments.getInt("DATA") : null;
        String playerId = arguments.containsKey("ID") ? String.valueOf(arguments.getInt("ID")) : null;
        // The two nulls fill the game key and player key slots, so the league, player id and event
        // id alone identify the request.
        api.getPlayerStats(league, playerId, null, eventId, null);
    }

    @Callback("getPlayerStats")
    public void onGetPlayerStatsResponse(GetPlayerStatsResponse response) {
        if (getContract() == null) {
            return;
        }
        if (response.isSuccess() && response.getScoring() != null) {
            // The score message comes from the same scoring object checked for null just above.
            getContract().showScoring(response.getScoring(), response.getScoring().getScoreMessage());
        } else {
            getContract().showEmptyView();
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String methodName, Throwable error) {
        AppLogger.logException(error);
        if (getContract() == null) {
            return;
        }
        // The exception's own message is passed on; it is null for exceptions created without one.
        getContract().showMessage(error.getMessage());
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
}
