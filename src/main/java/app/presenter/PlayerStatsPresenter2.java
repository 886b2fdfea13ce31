/*
 * Runs the player stats dialog. It reads the league, event, game, team and player from the dialog
 * arguments, shows the game info at once, and requests the stats. The response then shows either
 * the scoring details or the no-scoring view, and an unsuccessful response leaves the dialog
 * unchanged.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.response.GetPlayerStatsResponse;
import com.norterio.fantasyspin.model.response.ScoringIntroResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;

import views.PlayerStatsView;

public class PlayerStatsPresenter2 extends BaseDialogPresenter<PlayerStatsView> {
    API api;

    @Override
    public void onDialogCreate(Bundle bundle) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle argument) {

        String league = argument.getString("KEY");
        // containsKey is checked first because getInt returns 0 for a missing key, and that would
        // look like a real id. Here an absent key gives null instead.
        Integer eventId = argument.containsKey("DATA") ? argument.getInt("DATA") : null;
        GameInfo gameInfo = argument.containsKey("DATA2") ? (GameInfo) argument.getParcelable("DATA2") : null;
        String teamId = argument.containsKey("DATA3") ? argument.getString("DATA3") : null;
        String gameKey = argument.containsKey("DATA4") ? argument.getString("DATA4") : null;
        Integer playerId = argument.containsKey("ID") ? argument.getInt("ID") : null;

        getContract().showGameInfo(league, gameInfo);
        AppLogger.i("league:" + league + ",playerId:" + playerId + ", eventId:" + eventId + ", gameKey=" + gameKey + ", teamKey=" + teamId);

        // PGA stats are requested by team key when no player id is given
        if (playerId != null) {
            // A known player is queried by id together with the game key, with the team argument
            // left null.
            api.getPlayerStats(league, playerId.toString(), gameKey, eventId, null);
        } else if (teamId != null && LeagueType.PGA.getLeague().equals(league)) {
            api.getPlayerStats(league, teamId, gameKey, eventId, null);
        } else {
            // Reached when there is no player id and the team-key PGA case does not apply. This
            // call sends teamId as the last argument and no game key.
            api.getPlayerStats(league, playerId != null ? playerId.toString() : null, null, eventId, teamId);
        }
    }

    @Override
    public void onDialogDestroy() {
    }


    @Override
    public void onDialogPause() {
    }

    @Override
    public void onDialogResume() {
    }

    @Callback("getPlayerStats")
    public void onGetPlayerStatsResponse(GetPlayerStatsResponse response) {

        // A failed request changes nothing on screen.
        if (response.isSuccess()) {
            if (response.getScoring() != null) {
                ScoringIntroResponse.LeagueScoring scoring = response.getScoring();
                getContract().showScoring(scoring, response.getScoring().getScoreMessage());
            } else {
                getContract().showNoScoring();
            }
        }
    }
}
