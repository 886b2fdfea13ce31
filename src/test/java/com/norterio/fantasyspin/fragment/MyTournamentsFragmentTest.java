/*
 * Exercises My Tournaments against a live server. enter() sets up a fresh member with a lineup
 * joined to an NBA standard tournament, using server calls only. Each test then starts the app and
 * opens the list from home with openMyTournaments. openFirstLineup switches the entries picker to
 * lineups and opens the first one, and clickFirstRow clicks the first data row below the sticky
 * section headers. The tests follow these rows into the tournament's ranked entries and into a
 * lineup's result, including an edit spin, and cover the HISTORY fallback for a member with
 * nothing entered.
 */
package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.adapter.PlayerDetailRecyclerAdapter;
import com.norterio.fantasyspin.adapter.UserTournamentAdapter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.Lineup;
import com.norterio.fantasyspin.model.Tournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My tournaments from the home button: the upcoming list, a tournament's entries, a lineup's result. */
@RunWith(RobolectricTestRunner.class)
public class MyTournamentsFragmentTest {

    /** Spins a lineup for the stored member and enters it into today's NBA standard tournament. */
    public static String[] enter(String userId) {
        // Only the NBA league is queried, so every test built on enter() depends on the server
        // offering an NBA tournament.
        JsonObject open = AppDriver.post("/fs/api/get_available_tournaments", "userId", userId, "league", "nba");
        String tournamentId = null;
        for (com.google.gson.JsonElement t : open.getAsJsonArray("tournaments")) {
            // The loop keeps overwriting, so the last "standard" tournament in the list wins. If
            // there is none, tournamentId stays null and is sent that way to the spin call.
            if (t.getAsJsonObject().get("type").getAsString().equals("standard")) tournamentId = t.getAsJsonObject().get("_id").getAsString();
        }
        // The spin call creates the lineup for that tournament. Its lineupId is what gets joined
        // and what later screens are matched against.
        String lineupId = AppDriver.post("/fs/api/spin", "userId", userId, "tournamentId", tournamentId).get("lineupId").getAsString();
        // A "result" of 1 is taken as a successful join. Any other value stops the test here,
        // before the app is even started.
        assertEquals(1, AppDriver.post("/fs/api/join_tournament", "userId", userId, "tournament", tournamentId, "lineup", lineupId).get("result").getAsInt());
        // Index 0 holds the tournament id and index 1 the lineup id. The tests read them back as
        // entered[0] and entered[1].
        return new String[]{tournamentId, lineupId};
    }

    public static MyTournamentsFragment openMyTournaments(MainActivity main) {
        main.findViewById(R.id.FSHOMEmytourneybtn).performClick();
        FragmentSwitchActivity screen = AppDriver.follow(main, FragmentSwitchActivity.class, 20000);
        // The first fragment of the activity that the click starts is cast straight to
        // MyTournamentsFragment, so a different first fragment fails here with a
        // ClassCastException.
        return (MyTournamentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Lists the lineups (LINE-UPS, the entries picker's second row) and opens the first one's result. */
    static FragmentSwitchActivity openFirstLineup(MyTournamentsFragment mine) {
        UserTournamentAdapter adapter = mine.getAdapter();
        // The picker is opened only once the first sections have loaded, so the later wait can
        // tell the switch to lineups apart from the first load.
        AppDriver.waitFor(() -> adapter.getSections().size() > 0, 20000);
        mine.requireActivity().findViewById(R.id.layoutEntries).performClick();
        RecyclerView picker = (RecyclerView) ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // The popup's picker is forced to 480x800 so that it creates view holders. Without a
        // layout, findViewHolderForAdapterPosition(1) has nothing to return.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 800);
        picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking the picker row reloads the adapter. The wait holds until the first item of the
        // first section is a Lineup rather than a Tournament, which shows the list has switched.
        AppDriver.waitFor(() -> adapter.getSections().size() > 0 && adapter.getSections().get(0).getItems().get(0) instanceof Lineup, 20000);
        clickFirstRow(mine.requireActivity().findViewById(R.id.recycler));
        return (FragmentSwitchActivity) AppDriver.next(20000);
    }

    /** Lays the list out tall enough for its rows and clicks the first row of the first section. */
    public static void clickFirstRow(RecyclerView list) {
        // A 3000-pixel height lets the sticky-header list bind its leading rows in one pass.
        // Header holders are skipped because they are not ItemViewHolder, so the first
        // ItemViewHolder child is the first section's first row. With no such child, an
        // AssertionError is thrown.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row to click");
    }

    @Test
    public void anEnteredLineupShowsUnderUpcomingAndItsTournamentRanksByScore() {
        // The nanoTime suffix gives each run a new member with no earlier entries. That is why the
        // entered tournament can be expected as the very first row.
        String userId = AppDriver.storeNewMember("entrant" + System.nanoTime());
        String[] entered = enter(userId);
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        MyTournamentsFragment mine = openMyTournaments(main);
        UserTournamentAdapter adapter = mine.getAdapter();
        AppDriver.waitFor(() -> adapter.getSections().size() > 0, 20000);
        assertTrue(AppDriver.visibleTexts(mine.requireActivity()).contains("UPCOMING"));
        // The first upcoming row must be the tournament that enter() joined.
        Tournament<?> row = (Tournament<?>) adapter.getSections().get(0).getItems().get(0);
        assertEquals(entered[0], row.get_id());

        clickFirstRow(mine.requireActivity().findViewById(R.id.recycler));
        FragmentSwitchActivity detail = (FragmentSwitchActivity) AppDriver.next(20000);
        Fragment shown = detail.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof TournamentDetailView);
        RecyclerView entries = detail.findViewById(R.id.recycler);
        AppDriver.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0, 20000);
        // The detail screen's entries, ranked by the server. The loop checks 1-based ranks, scores
        // that never rise, and that the entered lineup appears somewhere.
        List<PlayerDetailRecyclerAdapter.ItemObject> ranked = ((PlayerDetailRecyclerAdapter) entries.getAdapter()).getList();
        boolean mineListed = false;
        for (int i = 0; i < ranked.size(); i++) {
            assertEquals(i + 1, ranked.get(i).getDataObject().getRank());
            if (i > 0) assertTrue(ranked.get(i - 1).getDataObject().getSc() >= ranked.get(i).getDataObject().getSc());
            // The |= keeps the flag true once any row's lineup id matches entered[1]. The assert
            // after the loop needs at least one match.
            mineListed |= entered[1].equals(ranked.get(i).getDataObject().getLi());
        }
        assertTrue(mineListed);
    }

    @Test
    public void theLineupsListOpensTheLineupsResult() {
        String userId = AppDriver.storeNewMember("lineup" + System.nanoTime());
        String[] entered = enter(userId);
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        MyTournamentsFragment mine = openMyTournaments(main);
        FragmentSwitchActivity result = openFirstLineup(mine);
        // The first lineup listed must be the one enter() created, so the result screen just
        // opened belongs to that lineup.
        assertEquals(entered[1], ((Lineup) mine.getAdapter().getSections().get(0).getItems().get(0)).getLi());
        assertTrue(result.getSupportFragmentManager().getFragments().get(0) instanceof app.fragments.SpinResultFragment);
        JsonObject info = AppDriver.post("/fs/api/get_lineup_info", "lineup", entered[1]).getAsJsonObject("lineupInfo");
        RecyclerView players = result.findViewById(R.id.recycler);
        // The player list is filled asynchronously. The wait is for as many rows as the server's
        // lineup array holds.
        AppDriver.waitFor(() -> players.getAdapter().getItemCount() == info.getAsJsonArray("lineup").size(), 20000);
        // Both sides go through Utility.doubleScoreFormat, so the server's raw "sc" value and the
        // label are compared as the same formatted text.
        assertEquals(com.norterio.fantasyspin.common.utils.Utility.doubleScoreFormat.format(info.get("sc").getAsDouble()),
                ((android.widget.TextView) result.findViewById(R.id.tvTotalScore)).getText().toString());
    }

    @Test
    public void anEditedLineupShowsItsNewStateOnceSubmitted() {
        String userId = AppDriver.storeNewMember("editor" + System.nanoTime());
        String[] entered = enter(userId);
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MyTournamentsFragment mine = openMyTournaments(AppDriver.startApp(MainActivity.class));
        FragmentSwitchActivity result = openFirstLineup(mine);
        android.widget.TextView spinsLeft = result.findViewById(R.id.tvSpinCount);
        // The spin count fills in later, and Integer.parseInt would throw on the empty text that
        // is there before.
        AppDriver.waitFor(() -> spinsLeft.getText().length() > 0, 20000);
        int before = Integer.parseInt(spinsLeft.getText().toString());

        result.findViewById(R.id.FSLUPeditbtn).performClick();
        com.norterio.fantasyspin.activitys.SpinActivity spin = (com.norterio.fantasyspin.activitys.SpinActivity) AppDriver.next(20000);
        // The spin screen's fragment is obtained through BaseSpinFragmentTest's helper, which the
        // test treats as the edit screen for this lineup.
        BaseSpinFragment edit = BaseSpinFragmentTest.reopened(spin);
        edit.requireView().findViewById(R.id.FSspinclkbtn).performClick();
        // The remaining-spin count dropping below the starting value shows that the spin was
        // taken. The second wait then lets the spin finish until another spin is available.
        AppDriver.waitMoving(() -> edit.getPresenter().getGameData().getRemain() < before, 20000);
        AppDriver.waitMoving(edit::isSpinAvailable, 30000);
        edit.requireView().findViewById(R.id.FSspinprvbtn).performClick();
        // The spin screen's result is handed back to the lineup result screen, which then has to
        // show the new count.
        AppDriver.returnResult(spin, result);
        // One spin is consumed, so a starting count of 5 must end as "4", and the server's
        // "remain" must agree.
        AppDriver.waitFor(() -> spinsLeft.getText().toString().equals(String.valueOf(before - 1)), 20000);
        JsonObject info = AppDriver.post("/fs/api/get_lineup_info", "lineup", entered[1]);
        assertEquals(before - 1, info.get("remain").getAsInt());
        assertEquals(com.norterio.fantasyspin.common.utils.Utility.doubleScoreFormat.format(info.getAsJsonObject("lineupInfo").get("sc").getAsDouble()),
                ((android.widget.TextView) result.findViewById(R.id.tvTotalScore)).getText().toString());
    }

    @Test
    public void withNothingActiveOrUpcomingTheListFallsBackToHistory() {
        // A brand-new member has no active or upcoming entries, which is the case that sends the
        // list to HISTORY.
        AppDriver.storeNewMember("idle" + System.nanoTime());
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MyTournamentsFragment mine = openMyTournaments(AppDriver.startApp(MainActivity.class));
        android.widget.TextView status = mine.requireActivity().findViewById(R.id.tvDrop1);
        AppDriver.waitFor(() -> status.getText().toString().equals("HISTORY"), 20000);
        // After HISTORY first appears, the pause and second check confirm that it stays, and that
        // no section shows up in the meantime.
        AppDriver.idleFor(1000);
        assertEquals("HISTORY", status.getText().toString());
        assertEquals(0, mine.getAdapter().getSections().size());
    }
}
