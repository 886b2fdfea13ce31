/*
 * Builds the category list ("All Sports" then each light league key in upper case), preselects the
 * user's last league and loads the board. Later filter changes call loadLeaderBoard with the
 * dropdown index, period and field. The league of the latest request is kept in a field and handed
 * to the fragment with each response, so a response is always labelled with the most recently
 * requested league. Failures are logged and reported as no network.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseFragmentPresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.LeaderBoardFragment;
import com.norterio.fantasyspin.model.LeaderBoardObject;
import com.norterio.fantasyspin.model.LeagueLight;
import com.norterio.fantasyspin.model.response.LeaderBoardResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the global leaderboard filtered by league, period and ordering. As in
 * CrewLeaderBoardPresenter, category position 0 is "All Sports" and position n maps to
 * leagues[n - 1].
 */
public class LeaderBoardPresenter extends BaseFragmentPresenter<LeaderBoardFragment> {
    API api;
    String league;

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentCreate(Bundle arguments, Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);

        ArrayList<String> categoryItems = new ArrayList<>();
        ArrayList<LeagueLight> leagues = ModelManager.get().getLeaguesLightList();
        String currentLeague = ModelManager.get().getGameModel().getLastLeague();

        int currentLeagueIndex = 0;
        // With no cached leagues, not even "All Sports" is added, yet index 0 still loads the
        // "all" board.
        if (leagues != null) {
            categoryItems.add("All Sports");
            for (LeagueLight league : leagues) {
                if (league.getKey().equals(currentLeague)) {
                    // Shifted by one for the "All Sports" entry. For example, with leagues [nba,
                    // nfl] and a last league of "nfl", the index is 2, which matches "NFL" in
                    // ["All Sports", "NBA", "NFL"]. indexOf returns the first equal element.
                    currentLeagueIndex = leagues.indexOf(league) + 1;
                }
                categoryItems.add(league.getKey().toUpperCase());
            }
        }

        getContract().showLeaderBoard(categoryItems, currentLeagueIndex);
        // The first load is the weekly chip board, the first items of the period and ordering
        // dropdowns.
        loadLeaderBoard(currentLeagueIndex, "week", "chip");
    }

    @Override
    public void onFragmentDestroy() {

    }

    public void loadLeaderBoard(int categoryIndex, String period, String field) {
        String userId = ModelManager.get().getUserModel().getUserId();
        ArrayList<LeagueLight> leagues = ModelManager.get().getLeaguesLightList();

        // Index 0 means "all", and index n means leagues[n - 1]. Any index above 0 needs the
        // cached list to still hold at least that many leagues.
        league = categoryIndex == 0 ? "all" : leagues.get(categoryIndex - 1).getKey();
        // The field was set before sending because onLeaderBoardResponse reads it when the answer
        // arrives.
        api.getLeaderBoard(userId, league, period, field);
    }

    @Callback("getLeaderBoard")
    public void onLeaderBoardResponse(LeaderBoardResponse response) {
        if (getContract() == null) {
            return;
        }
        if (response.isSuccess()) {
            LeaderBoardResponse.LeaderBoard leaderBoard = response.getLeaderBoard();
            // A success without a board updates nothing.
            if (leaderBoard != null) {
                // A null top list is replaced by an empty one, so the fragment always receives a
                // list.
                List<LeaderBoardObject> top = leaderBoard.getTop() != null ? leaderBoard.getTop() : new ArrayList<>();
                getContract().updateLeaderBoard(league, leaderBoard.getUnit(), top, leaderBoard.getUserRankIndex());
            }
        } else {
            getContract().showResponseMessage(response);
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String requestName, Throwable tr) {
        AppLogger.logException(tr);
        if (getContract() != null) getContract().networkNotFound();
    }
}
