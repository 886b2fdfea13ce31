/*
 * Drives a crew leaderboard screen. On creation it stores the crew passed in the arguments and
 * builds a league selector whose first entry means every league. It then requests the weekly chip
 * board for the league the user last played. loadLeaderBoard turns the selected spinner position
 * back into a league key, so the spinner list and the cached league list must keep the same order.
 * Results arrive through annotated callbacks on the remote proxy: success hands the top entries
 * and the user's rank to the fragment, and errors go to error views.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseFragmentPresenter;
import com.norterio.fantasyspin.data.FriendModel;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.CrewLeaderBoardFragment;
import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.LeaderBoardObject;
import com.norterio.fantasyspin.model.LeagueLight;
import com.norterio.fantasyspin.model.response.LeaderBoardResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;
import com.grasea.grandroid.mvp.model.ModelProxy;

import java.util.ArrayList;
import java.util.List;

public class CrewLeaderBoardPresenter extends BaseFragmentPresenter<CrewLeaderBoardFragment> {
    API api;
    FriendModel friendModel;

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentCreate(Bundle arguments, Bundle savedInstanceState) {
        // The proxy is bound to this presenter so that results of its calls are delivered to the
        // methods below that are annotated with Callback and RequestFail.
        api = RemoteProxy.reflect(API.class, this);

        ArrayList<String> spinnerItems = new ArrayList<>();
        ArrayList<LeagueLight> leagues = ModelManager.get().getLeaguesLightList();

        String currentLeague = ModelManager.get().getGameModel().getLastLeague();
        friendModel = ModelProxy.reflect(FriendModel.class);
        // The crew comes from the "DATA" argument and is kept in the friend model, where
        // loadLeaderBoard reads its id on every request.
        Crew crew = (Crew) arguments.getSerializable("DATA");
        friendModel.putCrew(crew);

        // Stays 0, the all-sports entry, when leagues is null or no key matches the last league.
        int currentLeagueIndex = 0;

        // When the league list is null the spinner gets an empty item list.
        if (leagues != null) {
            spinnerItems.add("All Sports");
            for (LeagueLight league : leagues) {
                if (league.getKey().equals(currentLeague)) {
                    // Shifted by one because spinner position 0 holds "All Sports"; for example,
                    // the league at list index 2 becomes spinner index 3.
                    currentLeagueIndex = leagues.indexOf(league) + 1;
                }
                spinnerItems.add(league.getKey().toUpperCase());
            }
        }

        getContract().setupLeagueSpinner(spinnerItems, currentLeagueIndex);
        loadLeaderBoard(currentLeagueIndex, "week", "chip");
    }

    @Override
    public void onFragmentDestroy() {

    }

    /**
     * Example: spinnerIndex 3 sends leagues.get(2).getKey(), and spinnerIndex 0 sends "all". The
     * result is handled in onLeaderBoardResponse.
     */
    public void loadLeaderBoard(int spinnerIndex, String timeInterval, String unit) {
        String userId = ModelManager.get().getUserModel().getUserId();
        ArrayList<LeagueLight> leagues = ModelManager.get().getLeaguesLightList();

        // 0 -> all of leagues (leader board)
        String league = spinnerIndex == 0 ? "all" : leagues.get(spinnerIndex -1).getKey();
        api.getCrewLeaderBoard(userId, friendModel.getCrew().getId(), league, timeInterval, unit);
    }

    @Callback("getCrewLeaderBoard")
    public void onLeaderBoardResponse(LeaderBoardResponse response) {
        if (response.isSuccess()) {
            LeaderBoardResponse.LeaderBoard leaderBoard = response.getLeaderBoard();

            // A successful response without a board leaves the screen unchanged.
            if (leaderBoard != null) {
                List<LeaderBoardObject> leaderBoardList = leaderBoard.getTop();
                String userId = ModelManager.get().getUserModel().getUserId();

                getContract().showLeaderBoard(userId, leaderBoard.getUnit(), leaderBoardList, response.getLeaderBoard().getUserRankIndex());
            }
        } else {
            getContract().showResponseError(response);
        }
    }

    /**
     * Handles failed requests by logging the error and showing the fragment's no-network state.
     */
    @Override
    @RequestFail
    public void onRequestFailed(String requestName, Throwable tr) {
        AppLogger.logException(tr);
        getContract().networkNotFound();
    }
}
