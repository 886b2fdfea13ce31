/*
 * Drives the leaderboard screens through Robolectric against a live server and checks them against
 * that server's own answers. openBoard signs in a stored user, opens the board from home and
 * returns only once the list has rows. assertShowsServerBoard then reads the league from the sport
 * label, asks the server for the weekly chip board of that league, and compares the two row by row
 * for rank, name and score order. The crew test reaches a different fragment through the crews
 * list and the crew dashboard, and it checks membership against the crew's member data instead of
 * a board.
 */
package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.adapter.LeaderBoardRecyclerAdapter;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The global leaderboard from the home button: the server's weekly chip board, ranked by score. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardFragmentTest {

    /**
     * Returns the host activity with its list already filled, so callers can read adapter rows
     * without waiting. 20000 is the wait limit handed to each AppDriver call.
     */
    private static FragmentSwitchActivity openBoard(String email) {
        AppDriver.storeUser(email);
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMledrbrdbtn).performClick();
        FragmentSwitchActivity screen = AppDriver.follow(main, FragmentSwitchActivity.class, 20000);
        // The same host activity serves other fragments as well (the crew test gets
        // CrewLeaderBoardFragment), so the first fragment is checked to be the plain leaderboard.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LeaderBoardFragment);
        RecyclerView board = screen.findViewById(R.id.recycler);
        // The rows load asynchronously. The wait needs both an adapter and at least one row, so a
        // server board with no entries makes this wait run out.
        AppDriver.waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() > 0, 20000);
        return screen;
    }

    /** Asserts the board shows the server's board of the league its picker names, rank by rank. */
    private static void assertShowsServerBoard(FragmentSwitchActivity screen, String userId) {
        RecyclerView board = screen.findViewById(R.id.recycler);
        List<LeaderBoardRecyclerAdapter.ItemObject> rows = ((LeaderBoardRecyclerAdapter) board.getAdapter()).getList();
        String sport = ((android.widget.TextView) screen.findViewById(R.id.tv_sport)).getText().toString();
        // The label is turned back into the league key the server expects: "All Sports" becomes
        // "all" and any other label is lowercased, so "NBA" becomes "nba". This reverses the
        // uppercasing that the picker test asserts on the label.
        String league = sport.equals("All Sports") ? "all" : sport.toLowerCase();
        JsonArray top = AppDriver.post("/fs/api/get_leaderboard", "userId", userId, "league", league, "period", "week", "field", "chip")
                .getAsJsonObject("leaderboard").getAsJsonArray("top");
        // The sizes must match exactly, because the loop below pairs the server's entries with the
        // adapter rows by position.
        assertEquals(top.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Ranks are 1-based positions: row 0 must carry rank 1, row 1 rank 2, and so on.
            assertEquals(i + 1, rows.get(i).getDataObject().getRank());
            assertEquals(top.get(i).getAsJsonObject().get("name").getAsString(), rows.get(i).getDataObject().getName());
            // Scores must not increase down the list. Equal neighbours pass (120 then 120), but 90
            // followed by 100 fails.
            if (i > 0) assertTrue(rows.get(i - 1).getDataObject().getV() >= rows.get(i).getDataObject().getV());
        }
    }

    @Test
    public void theWeeklyChipBoardShowsTheServersRanksInScoreOrder() {
        FragmentSwitchActivity screen = openBoard("demo@example.com");
        assertShowsServerBoard(screen, ModelManager.get().getUserModel().getUserId());
    }

    @Test
    public void pickingALeagueLoadsThatLeaguesBoard() {
        FragmentSwitchActivity screen = openBoard("casey@example.com");
        // The dropdown opens a popup whose content view holds the league picker as its first
        // child. That popup is fetched through Robolectric's record of the latest popup window.
        screen.findViewById(R.id.drop_left).performClick();
        RecyclerView picker = (RecyclerView) ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // A RecyclerView creates no view holders until it is measured and laid out. It is forced
        // to a fixed 480x1200 here so that findViewHolderForAdapterPosition finds a holder for the
        // row.
        picker.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 1200);
        picker.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picker position 2 is expected to match index 1 of the light league list, meaning the
        // picker's rows sit one place after the list's entries.
        String league = ModelManager.get().getLeaguesLightList().get(1).getKey();
        android.widget.TextView sport = screen.findViewById(R.id.tv_sport);
        assertEquals(league.toUpperCase(), sport.getText().toString());
        RecyclerView board = screen.findViewById(R.id.recycler);
        // Only the size of the top list is needed here, and it is read with the fixed userId "x".
        // The same board for the signed-in user is then fetched inside assertShowsServerBoard.
        int only = AppDriver.post("/fs/api/get_leaderboard", "userId", "x", "league", league, "period", "week", "field", "chip")
                .getAsJsonObject("leaderboard").getAsJsonArray("top").size();
        // The previous league's rows stay in the adapter until the reload lands, so the wait is
        // for the new league's exact row count rather than for any rows at all.
        AppDriver.waitFor(() -> board.getAdapter().getItemCount() == only, 20000);
        assertShowsServerBoard(screen, ModelManager.get().getUserModel().getUserId());
    }

    /** Lays the list out and clicks its first row. */
    private static void clickFirst(RecyclerView list) {
        // Same fixed layout as the picker above, so that position 0 has a view holder to click.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void theCrewBoardFromTheCrewDashboardRanksOnlyTheCrew() {
        AppDriver.storeUser("demo@example.com");
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSFCcrews).performClick();
        FragmentSwitchActivity crews = AppDriver.follow(main, FragmentSwitchActivity.class, 20000);
        RecyclerView crewList = crews.findViewById(R.id.recycler);
        AppDriver.waitFor(() -> crewList.getAdapter() != null && crewList.getAdapter().getItemCount() > 0, 20000);
        clickFirst(crewList);
        // next yields the activity started by the crew row's click, the crew dashboard. The pause
        // after it gives the dashboard time to settle before its leaderboard button is clicked.
        android.app.Activity dashboard = AppDriver.next(20000);
        AppDriver.idleFor(1000);
        dashboard.findViewById(R.id.btnLeaderBoard).performClick();
        FragmentSwitchActivity screen = (FragmentSwitchActivity) AppDriver.next(20000);
        // The crew board is a different fragment, yet its rows still come from
        // LeaderBoardRecyclerAdapter, which is why the cast on the next lines works.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof CrewLeaderBoardFragment);
        RecyclerView board = screen.findViewById(R.id.recycler);
        AppDriver.waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() > 0, 20000);

        // The opened crew is read back from the fragment's "DATA" argument, a Serializable cast to
        // Crew, so the server is asked about the same crew the screen shows.
        com.norterio.fantasyspin.model.Crew opened = (com.norterio.fantasyspin.model.Crew)
                screen.getSupportFragmentManager().getFragments().get(0).getArguments().getSerializable("DATA");
        com.google.gson.JsonObject crew = AppDriver.post("/fs/api/get_crew_members", "crewId", opened.getId()).getAsJsonObject("crew");
        List<LeaderBoardRecyclerAdapter.ItemObject> rows = ((LeaderBoardRecyclerAdapter) board.getAdapter()).getList();
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i + 1, rows.get(i).getDataObject().getRank());
            // Membership is checked as a substring of the crew object's JSON text, so any field of
            // the crew that contains the row's id satisfies it.
            assertTrue(crew.toString().contains(rows.get(i).getDataObject().getId()));
            if (i > 0) assertTrue(rows.get(i - 1).getDataObject().getV() >= rows.get(i).getDataObject().getV());
        }
    }
}
