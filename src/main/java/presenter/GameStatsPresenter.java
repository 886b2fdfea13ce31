/*
 * Reads the dialog arguments once the view is built, draws the header from the passed GameInfo and
 * requests the player's stats from the server. The callback or the failure handler then either
 * binds the scoring or shows the empty message. The proxy is created in onDialogCreate, which runs
 * before the request is sent. The DATA4 tag is kept in a field only to hand it to bindScoring with
 * the result.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.dialog.GameStatsDialog;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.response.GetPlayerStatsResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Fills the game stats dialog: the header from the game it was opened with, then the player's
 * scoring in that game from the server. The player is named by id (ID) or, without one, by key
 * (DATA3).
 */
public class GameStatsPresenter extends BaseDialogPresenter<GameStatsDialog> {

    private API api;
    private String tag;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle bundle) {
        String league = bundle.getString("KEY");
        GameInfo gameInfo = bundle.getParcelable("DATA2");
        tag = bundle.getString("DATA4");
        if (gameInfo != null) {
            getContract().setupHeader(league, gameInfo);
        }
        // getInt returns 0 for a missing key, so the containsKey check is what turns an absent
        // event id into null instead of 0.
        Integer eventId = bundle.containsKey("DATA") ? bundle.getInt("DATA") : null;
        // Same guard for the player id, which is sent as text: ID 42 becomes "42", and no ID
        // becomes null.
        String playerId = bundle.containsKey("ID") ? String.valueOf(bundle.getInt("ID")) : null;
        // Without a GameInfo the game key argument is null; DATA3 is passed as stored, which may
        // also be null.
        api.getPlayerStats(league, playerId, gameInfo == null ? null : gameInfo.getKey(), eventId, bundle.getString("DATA3"));
    }

    @Callback("getPlayerStats")
    public void onGetPlayerStatsResponse(GetPlayerStatsResponse response) {
        if (getContract() == null) {
            return;
        }
        // A success with no scoring is treated like a failure and shows the empty message.
        if (response.isSuccess() && response.getScoring() != null) {
            getContract().bindScoring(response.getScoring(), tag);
        } else {
            getContract().showEmptyMessage();
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String methodName, Throwable error) {
        AppLogger.logException(error);
        if (getContract() != null) {
            getContract().showEmptyMessage();
        }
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
