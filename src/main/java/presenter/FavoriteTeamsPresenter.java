/*
 * Builds the favourite-team rows from the leagues cached at init and the stored account detail,
 * and sends a new pick to the server through a reflected API proxy whose answer arrives in the
 * annotated callback. The proxy is created in onDialogCreateView before loadTeams runs, so it
 * exists before any pick can be sent. A successful answer replaces the stored account detail. A
 * refused one is shown through the dialog, and a transport failure is logged and reported as no
 * network.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.adapter.FavoriteTeamRecyclerAdapter;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.FavoriteTeamsDialog;
import com.norterio.fantasyspin.model.League;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists one row per league with the user's favourite team of that league, and saves a new pick
 * with set_favorite_team. The stored account detail is replaced by the one the server returns, so
 * the profile screen reads the new favourites when the dialog closes.
 */
public class FavoriteTeamsPresenter extends BaseDialogPresenter<FavoriteTeamsDialog> {
    API api;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDialogCreateView(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
        getContract().initViews();
        loadTeams();
    }

    public void loadTeams() {
        ArrayList<FavoriteTeamRecyclerAdapter.ItemObject> items = new ArrayList<>();
        ArrayList<League> leagues = ModelManager.get().getLeaguesFromInit();
        // Maps a league key to the key of the chosen team; the map itself may be null when nothing
        // is stored, which the lookup below allows for.
        Map<String, String> favorite = ModelManager.get().loadUserAccountDetail().getFavorite();
        if (leagues != null) {
            for (League league : leagues) {
                LeagueType leagueType = LeagueType.valueOfByLeague(league.getKey());
                // Only the sports with an icon get a row.
                if (leagueType == null || leagueType == LeagueType.UNKNOW) {
                    continue;
                }
                String current = "SELECT TEAM";
                String favoriteKey = favorite != null ? favorite.get(league.getKey()) : null;
                for (Team team : league.getTeams()) {
                    // A null favoriteKey never matches because equals(null) is false, so the
                    // placeholder stays; the loop does not stop at a match, so the last team with
                    // that key sets the label.
                    if (team.getKey().equals(favoriteKey)) {
                        current = team.getFull_name().toUpperCase();
                    }
                }
                items.add(new FavoriteTeamRecyclerAdapter.ItemObject(leagueType, current, leagueType.getDisplayNameWithSport(), league.getTeams()));
            }
        }
        getContract().setTeams(items);
    }

    public void updateFavoriteTeam(LeagueType league, Team team) {
        // Sends the league value of the LeagueType, not the league key used to build the rows; the
        // answer comes back in onSetFavoriteTeamResponse.
        api.setFavoriteTeam(team.getKey(), league.getLeague(), ModelManager.get().getUserModel().getUserId());
    }

    @Callback("setFavoriteTeam")
    public void onSetFavoriteTeamResponse(ContainsUserResult result) {
        // A success that carries no user falls to the else branch and is shown as a result
        // message, just as a refusal is.
        if (result.isSuccess() && result.getUser() != null) {
            // This method does not rebuild the rows itself; loadTeams reads the stored detail
            // again only when it is called.
            ModelManager.get().updateUserAccountDetail(result.getUser());
        } else if (getContract() != null) {
            getContract().showContainsUserResult(result);
        }
    }

    @Override
    @RequestFail("setFavoriteTeam")
    public void onRequestFailed(String methodName, Throwable error) {
        AppLogger.logException(error);
        if (getContract() != null) getContract().networkNotFound();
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
