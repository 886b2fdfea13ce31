/*
 * Drives the app the way a user reaches the spin screen: home, play now, a league, a tournament
 * row. It then checks spinning, locking, respinning, backing out, quick pick and a golf lineup
 * against what the test server returns. enter hands back a ready BaseSpinFragment that the other
 * helpers work on. spin taps and waits for the server-side count or lineup to change. lock goes
 * through lock mode and the confirmation dialog. slotNames and serverLineup give name lists in
 * slot order, so the two can be compared whole. Each test stores a member named with
 * System.nanoTime, so no two tests share server-side chips, lineups or locks.
 */
package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.LineupJoinedActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.custom.views.SlotLayout;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.ConfirmLockOnSpinDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The spin screen, reached as a user reaches it: home, play now, NFL, a tournament, enter. */
@RunWith(RobolectricTestRunner.class)
public class BaseSpinFragmentTest {

    /**
     * Shortcut for the NFL league; the golf test uses the two-argument form.
     */
    public static BaseSpinFragment enter(String type) {
        return enter(com.norterio.fantasyspin.common.LeagueType.NFL, type);
    }

    /** A new member enters the league's first tournament whose row shows the type, and gets its spin screen. */
    public static BaseSpinFragment enter(com.norterio.fantasyspin.common.LeagueType league, String type) {
        // A fresh member on each call, so chips and lock counts start from the server's defaults
        // for a new user.
        AppDriver.storeNewMember("spin" + System.nanoTime());
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEspinLineupsbtn).performClick();
        Activity playNow = AppDriver.next(20000);
        RecyclerView sports = playNow.findViewById(R.id.recycler);
        // The sports list fills asynchronously, and getList read before it has items would be
        // empty.
        AppDriver.waitMoving(() -> sports.getAdapter() != null && sports.getAdapter().getItemCount() > 0, 20000);
        List<com.norterio.fantasyspin.adapter.PlayNowRecyclerAdapter.ItemObject> items =
                ((com.norterio.fantasyspin.adapter.PlayNowRecyclerAdapter) sports.getAdapter()).getList();
        int found = 0;
        // Stops at the first item of the league. If no item has it, get runs past the end and
        // throws, failing the test.
        while (items.get(found).getLeagueType() != league) {
            found++;
        }
        final int position = found;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled into view and the test waits before clicking it.
        sports.scrollToPosition(position);
        AppDriver.waitMoving(() -> sports.findViewHolderForAdapterPosition(position) != null, 20000);
        sports.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity explainer = AppDriver.next(20000);
        explainer.findViewById(R.id.btnPlay).performClick();
        Activity list = AppDriver.next(20000);
        RecyclerView tournaments = list.findViewById(R.id.recycler);
        // More than one child means rows have been laid out, not just an adapter set.
        AppDriver.waitMoving(() -> tournaments.getAdapter() != null && tournaments.getChildCount() > 1, 20000);
        View enter = null;
        // Only laid-out children can be searched. Each position is scrolled to and given 100 ms,
        // then every visible row is checked for the type text. The row can be found before its own
        // position comes up, and the loop ends at the first row that has an enter button.
        for (int i = 0; enter == null && i < tournaments.getAdapter().getItemCount(); i++) {
            tournaments.scrollToPosition(i);
            AppDriver.idleFor(100);
            View row = row(tournaments, type);
            enter = row == null ? null : row.findViewById(R.id.btn_enter);
        }
        // If no row showed the type, enter is still null and this click throws.
        enter.performClick();
        SpinActivity spin = (SpinActivity) AppDriver.next(20000);
        // The fragment is added after SpinActivity starts, so the cast on the next line holds only
        // once the container has a BaseSpinFragment.
        AppDriver.waitFor(() -> spin.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BaseSpinFragment, 20000);
        BaseSpinFragment fragment = (BaseSpinFragment) spin.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Returned only once game data is loaded and spinning is available, so callers may tap
        // spin straight away.
        AppDriver.waitMoving(() -> fragment.getPresenter().hasGameData() && fragment.isSpinAvailable(), 20000);
        return fragment;
    }

    /** The spin screen opened on an entered lineup (an edit or a respin), once its lineup is shown and it can spin. */
    public static BaseSpinFragment reopened(SpinActivity spin) {
        // A one-element array lets the lambda keep the fragment it finds. Each poll reads the
        // container again, so a fragment that was replaced is picked up.
        BaseSpinFragment[] fragment = {null};
        AppDriver.waitMoving(() -> (fragment[0] = (BaseSpinFragment) spin.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) != null
                && fragment[0].getPresenter().isRestoreInited() && fragment[0].isSpinAvailable(), 20000);
        return fragment[0];
    }

    /** Taps spin and waits until the reels and the count have stopped and the screen answers again. */
    public static void spin(BaseSpinFragment fragment) {
        // Lineup id and remaining count are read before the tap, because the wait below compares
        // against them.
        String lineupBefore = fragment.getPresenter().getGameData().getLineupId();
        int remain = fragment.getPresenter().getGameData().getRemain();
        fragment.requireView().findViewById(R.id.FSspinclkbtn).performClick();
        // The spin counts as registered when remain drops below its earlier value (3 before gives
        // done at 2), or on a first spin when a lineup id appears where there was none. The second
        // wait, with the longer 30000 limit, lets the reels stop before the method returns.
        AppDriver.waitMoving(() -> fragment.getPresenter().getGameData().getRemain() < remain
                || (lineupBefore == null && fragment.getPresenter().getGameData().getLineupId() != null), 20000);
        AppDriver.waitMoving(() -> fragment.isSpinAvailable(), 30000);
    }

    /** Locks the slot through lock mode and the confirmation, as a user does; gives the cost shown. */
    static int lock(BaseSpinFragment fragment, int slot) {
        // The lock button puts the screen in lock mode, and only then does tapping a slot bring up
        // the confirmation.
        fragment.requireView().findViewById(R.id.FSspinlockbtn).performClick();
        fragment.getSlotLayouts().get(slot).performClick();
        AppDriver.waitFor(() -> AppDriver.shownDialog(fragment.requireActivity(), ConfirmLockOnSpinDialog.class) != null, 20000);
        ConfirmLockOnSpinDialog dialog = AppDriver.shownDialog(fragment.requireActivity(), ConfirmLockOnSpinDialog.class);
        // The cost is parsed from the dialog text before confirming; text that is not a plain
        // integer throws NumberFormatException.
        int cost = Integer.parseInt(((TextView) dialog.getDialog().findViewById(R.id.tv_cost)).getText().toString());
        dialog.getDialog().findViewById(R.id.FSspinlockconfirm).performClick();
        // Waits until the slot shows a locking player, so a chip balance read by the caller comes
        // after the lock.
        AppDriver.waitMoving(() -> fragment.getSlotLayouts().get(slot).isLockingPlayer(), 20000);
        return cost;
    }

    /**
     * One entry per slot in screen order, with null for an empty slot, so the list lines up index
     * by index with serverLineup.
     */
    public static List<String> slotNames(BaseSpinFragment fragment) {
        List<String> names = new ArrayList<>();
        for (SlotLayout slot : fragment.getSlotLayouts()) {
            names.add(slot.getPlayer() == null ? null : slot.getPlayer().getName());
        }
        return names;
    }

    /** The players the server holds for the lineup, by name. */
    public static List<String> serverLineup(String lineupId) {
        // Reads lineupInfo.lineup from get_lineup_detail in order, taking each player's "n" field.
        // Comparing it with slotNames needs the same count and order.
        JsonArray players = AppDriver.post("/fs/api/get_lineup_detail", "lineup", lineupId).getAsJsonObject("lineupInfo").getAsJsonArray("lineup");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            names.add(players.get(i).getAsJsonObject().get("n").getAsString());
        }
        return names;
    }

    /**
     * The stored user's chip balance from get_info's balance.chip, read before and after a lock.
     */
    static int serverChips() {
        JsonObject user = AppDriver.post("/fs/api/get_info", "userId", ModelManager.get().getUserModel().getUserId());
        return user.getAsJsonObject("balance").get("chip").getAsInt();
    }

    /**
     * Returns the first laid-out child that has a text exactly equal to the string (List.contains
     * uses equals), or null. Rows scrolled off screen are not searched.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first walk that gives the view's own text first, then its children's in order. Buttons
     * extend TextView, so their labels are included.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void spinFillsTheLineupWithPlayersOfTheLeague() {
        BaseSpinFragment fragment = enter("STANDARD");
        assertTrue(fragment instanceof SpinNFLPlayerFragment);
        // The first spin creates the lineup on the server, giving it an id where there was none.
        spin(fragment);
        String lineupId = fragment.getPresenter().getGameData().getLineupId();
        assertNotNull(lineupId);
        // The slots must match the server's lineup in both order and count.
        assertEquals(serverLineup(lineupId), slotNames(fragment));
    }

    @Test
    public void lockChargesWhatTheServerAsks() {
        BaseSpinFragment fragment = enter("STANDARD");
        spin(fragment);
        int before = serverChips();
        int cost = lock(fragment, 1);
        assertTrue(cost > 0);
        // Chips drop by exactly the cost the dialog showed: 500 before and a cost of 50 must leave
        // 450.
        assertEquals(before - cost, serverChips());
        // Exactly the one slot locked through the screen counts as locked.
        assertEquals(1, com.norterio.fantasyspin.common.utils.SpinHelper.getLockCount(fragment.getSlotLayouts()));
    }

    @Test
    public void aLockTheServerRefusesLeavesTheSpinOpen() {
        BaseSpinFragment fragment = enter("STANDARD");
        spin(fragment);
        String userId = ModelManager.get().getUserModel().getUserId();
        String lineupId = fragment.getPresenter().getGameData().getLineupId();
        // The lineup's locks run out on the server, as from another device.
        for (int slot = 1; slot < fragment.getSlotLayouts().size(); slot++) {
            AppDriver.post("/fs/api/lock_spin_result", "userId", userId, "lineup", lineupId, "lockIndex", String.valueOf(slot));
        }
        // With the server's locks used up, locking slot 0 through the screen is refused. The test
        // passes once the refusal text is shown and spinning is available again.
        fragment.requireView().findViewById(R.id.FSspinlockbtn).performClick();
        fragment.getSlotLayouts().get(0).performClick();
        AppDriver.waitFor(() -> AppDriver.shownDialog(fragment.requireActivity(), ConfirmLockOnSpinDialog.class) != null, 20000);
        AppDriver.shownDialog(fragment.requireActivity(), ConfirmLockOnSpinDialog.class).getDialog().findViewById(R.id.FSspinlockconfirm).performClick();
        AppDriver.waitMoving(() -> AppDriver.dialogTexts().contains("No more players can be locked."), 20000);
        AppDriver.waitMoving(fragment::isSpinAvailable, 20000);
    }

    @Test
    public void respinKeepsTheLockedPlayerAndDrawsTheRest() {
        BaseSpinFragment fragment = enter("STANDARD");
        spin(fragment);
        List<String> first = slotNames(fragment);
        lock(fragment, 1);
        spin(fragment);
        List<String> second = slotNames(fragment);
        // The locked slot keeps its player, the lineup as a whole changes, and the server agrees
        // with the screen.
        assertEquals(first.get(1), second.get(1));
        assertNotEquals(first, second);
        assertEquals(serverLineup(fragment.getPresenter().getGameData().getLineupId()), second);
    }

    @Test
    public void backAfterASpinAsksThenCancelsTheLineup() {
        BaseSpinFragment fragment = enter("STANDARD");
        spin(fragment);
        String lineupId = fragment.getPresenter().getGameData().getLineupId();
        // Leaving after a spin asks first; the positive button confirms cancelling the lineup.
        fragment.requireActivity().onBackPressed();
        AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 20000);
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog may be either AlertDialog class, so both are handled to reach the
        // positive button.
        if (alert instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The spin activity finishes once the cancel is done, and only then is the server checked.
        AppDriver.waitFor(() -> fragment.requireActivity().isFinishing(), 20000);
        // The server no longer holds the lineup.
        assertEquals(0, AppDriver.post("/fs/api/get_lineup_detail", "lineup", lineupId).get("result").getAsInt());
    }

    @Test
    public void quickPickFillsTheLineupAndEntersIt() {
        BaseSpinFragment fragment = enter("QUICK PICK");
        // A quick-pick entry gets a presenter in quick-pick mode, where one tap fills the whole
        // lineup.
        assertTrue(fragment.getPresenter().isQuickPick());
        fragment.requireView().findViewById(R.id.FSspinclkbtn).performClick();
        // Its one spin fills the lineup, which is entered when the reels stop.
        android.content.Intent[] next = {null};
        // The 40000 limit covers the spin and the reels stopping before LineupJoinedActivity
        // starts.
        AppDriver.waitMoving(() -> (next[0] = AppDriver.nextStarted()) != null, 40000);
        assertEquals(LineupJoinedActivity.class.getName(), next[0].getComponent().getClassName());
        String lineupId = fragment.getPresenter().getGameData().getLineupId();
        assertEquals(serverLineup(lineupId), slotNames(fragment));
        // The server holds the lineup as entered.
        assertEquals(1, AppDriver.post("/fs/api/can_respin", "lineup", lineupId).get("result").getAsInt());
    }

    @Test
    public void golfSpinLocksRespinsAndIsSubmitted() {
        // The PGA league's STANDARD row leads to the golf spin fragment, and the same spin and
        // lock helpers drive it.
        BaseSpinFragment fragment = enter(com.norterio.fantasyspin.common.LeagueType.PGA, "STANDARD");
        assertTrue(fragment instanceof SpinPGAPlayerFragment);
        spin(fragment);
        List<String> first = slotNames(fragment);
        lock(fragment, 1);
        spin(fragment);
        String lineupId = fragment.getPresenter().getGameData().getLineupId();
        assertEquals(first.get(1), slotNames(fragment).get(1));
        assertEquals(serverLineup(lineupId), slotNames(fragment));
        // Submits the lineup; the next activity must be the joined screen, and the server must
        // then accept a respin for it.
        fragment.requireView().findViewById(R.id.FSspinprvbtn).performClick();
        assertTrue(AppDriver.next(20000) instanceof LineupJoinedActivity);
        assertEquals(1, AppDriver.post("/fs/api/can_respin", "lineup", lineupId).get("result").getAsInt());
    }
}
