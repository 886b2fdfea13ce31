/*
 * Drives the app end to end through AppDriver: a new member enters a lineup, a post asks the
 * server for notices, MainActivity opens NotificationDialog from its notify icon, and each test
 * clicks inbox rows by notice name and acts in the dialog that opens. Fields hold the member name,
 * lineup id, activity and inbox so the helpers share them. Chip balances come from a fresh login
 * and remaining notices from get_notifications, so effects are checked on the server as well as in
 * the list. Tests that expect a started activity first drain AppDriver.nextStarted so the next
 * intent read is the one their click causes.
 */
package com.norterio.fantasyspin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.notifications.AchievementsDialog;
import com.norterio.fantasyspin.fragment.BaseSpinFragment;
import com.norterio.fantasyspin.fragment.BaseSpinFragmentTest;
import com.norterio.fantasyspin.dialog.notifications.CollectWinningDialog;
import com.norterio.fantasyspin.dialog.notifications.DailySpinReadyDialog;
import com.norterio.fantasyspin.dialog.notifications.FSNewsDialog;
import com.norterio.fantasyspin.dialog.notifications.PlayerStatusChangeDialog;
import com.norterio.fantasyspin.dialog.notifications.PromotionDialog;
import com.norterio.fantasyspin.dialog.notifications.PushAndInAppDialog;
import com.norterio.fantasyspin.dialog.notifications.RefoundDialog;
import com.norterio.fantasyspin.dialog.notifications.RewardDialog;
import com.norterio.fantasyspin.model.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import facebook.FriendJoinedDialog;

/** J17: the notification inbox opened from the nav bar, and what each notice's dialog does. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDialogTest {
    String name;
    String lineupId;
    MainActivity main;
    NotificationDialog inbox;

    /** A new member with an entered NBA lineup and one notice of each kind (the player update on its third player), at home with the inbox open. */
    void openInbox() {
        // A time-based name makes each run's member new; the modulo keeps the name short.
        name = "Inbox" + System.nanoTime() % 100000000;
        String userId = AppDriver.storeNewMember(name);
        // enter returns an array whose second element is the lineup id used by the respin test.
        lineupId = com.norterio.fantasyspin.fragment.MyTournamentsFragmentTest.enter(userId)[1];
        // injuredSlot 2 aims the player update at the third slot, the one the respin test expects
        // to be open.
        AppDriver.post("/stand-in/notices", "userId", userId, "injuredSlot", "2");
        main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMENotifyicon).performClick();
        // Waits until the inbox is shown and its adapter holds at least eight rows.
        AppDriver.waitMoving(() -> (inbox = AppDriver.shownDialog(main, NotificationDialog.class)) != null
                && inbox.adapter.getItemCount() >= 8, 20000);
    }

    /**
     * Names come from each row's data object in adapter order, so an index here is an adapter
     * position.
     */
    List<String> rows() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < inbox.adapter.getItemCount(); i++) {
            names.add(inbox.adapter.getList().get(i).getDataObject().getName());
        }
        return names;
    }

    /** Clicks the inbox row of the notice and waits for its dialog. */
    <T extends DialogFragment> T open(String notice, Class<T> dialog) {
        // A short idle lets the list settle after earlier dialogs before positions are read.
        AppDriver.idleFor(300);
        int position = rows().indexOf(notice);
        assertTrue(notice + " in " + rows(), position >= 0);
        RecyclerView recycler = inbox.recycler;
        recycler.scrollToPosition(position);
        // The dialog's window is not laid out again under Robolectric: the list is, in place.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        // Null when the row still has no view holder after the forced layout.
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(position);
        if (row != null) {
            row.itemView.performClick();
        } else {
            // A row the list has not laid out yet: its click handler, as the row calls it.
            inbox.adapter.onItemClick(null, position, inbox.adapter.getList().get(position));
        }
        // A one-element array lets the lambda hand the found dialog out, since a lambda can only
        // read effectively final locals.
        Object[] shown = {null};
        AppDriver.waitMoving(() -> (shown[0] = AppDriver.shownDialog(main, dialog)) != null, 10000);
        return dialog.cast(shown[0]);
    }

    /**
     * Looks the view up in the dialog's own window, which the activity's findViewById would not
     * reach.
     */
    void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
    }

    /**
     * Reads chips from a new login reply, so the figure is the server's balance and not the app's
     * cached one.
     */
    int chips() {
        return AppDriver.login(name + "@example.test", "password").getAsJsonObject("balance").get("chip").getAsInt();
    }

    /**
     * Lists the notice names the server still holds for the current user.
     */
    List<String> serverNotices() {
        List<String> names = new ArrayList<>();
        for (JsonElement n : AppDriver.post("/fs/api/get_notifications", "userId", ModelManager.get().getUserId())
                .getAsJsonArray("notifications")) {
            names.add(n.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @Test
    public void taskRewardNoticeIsCollectedFromTheInbox() {
        openInbox();
        // Read before collecting so the check is a difference of 500 chips.
        int before = chips();
        RewardDialog reward = open("Task reward", RewardDialog.class);
        assertTrue(AppDriver.dialogTexts().contains("500 CHIPS"));
        click(reward, R.id.btnCollect);
        // The reward dialog closing is waited for before the balance is read.
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, RewardDialog.class) == null, 10000);
        assertEquals(before + 500, chips());
        assertFalse(serverNotices().contains("Task reward"));
        // The inbox asks again once the notice's dialog is closed.
        AppDriver.waitMoving(() -> !rows().contains("Task reward"), 10000);
    }

    @Test
    public void eachNoticeOpensItsDialog() {
        openInbox();
        // Each notice name maps to its own dialog class; open fails if the row is missing or the
        // dialog does not show within ten seconds.
        assertNotNull(open("Player update", PlayerStatusChangeDialog.class));
        assertNotNull(open("You won!", CollectWinningDialog.class));
        assertNotNull(open("Achievement", AchievementsDialog.class));
        assertNotNull(open("Weekend special", PromotionDialog.class));
        assertNotNull(open("Daily spin ready", DailySpinReadyDialog.class));
        assertNotNull(open("Welcome!", FSNewsDialog.class));
        assertNotNull(open("Refund", RefoundDialog.class));
        assertNotNull(open("Fantasy Spin", PushAndInAppDialog.class));
    }

    @Test
    public void playerUpdateOfALineupNotStartedRespinsThatPlayerForFree() {
        openInbox();
        List<String> before = BaseSpinFragmentTest.serverLineup(lineupId);
        // Drains intents left from setup so the next one read is the one the yes button starts.
        while (AppDriver.nextStarted() != null) {
        }
        click(open("Player update", PlayerStatusChangeDialog.class), R.id.btn_yes);
        Intent[] next = {null};
        AppDriver.waitMoving(() -> (next[0] = AppDriver.nextStarted()) != null, 10000);
        assertEquals(SpinActivity.class.getName(), next[0].getComponent().getClassName());
        // The spin screen must get this same lineup's id through the DATA bundle's game data.
        assertEquals(lineupId, ((GameData) next[0].getBundleExtra("DATA").getSerializable("EXTRA_GAME_DATA")).getLineupId());
        SpinActivity spin = (SpinActivity) AppDriver.open(next[0]);
        BaseSpinFragment fragment = BaseSpinFragmentTest.reopened(spin);
        // Only the injured player's slot is open to the spin.
        for (int i = 0; i < before.size(); i++) {
            // Slot 2 matches the injuredSlot posted in openInbox; every other slot stays locked.
            assertEquals(i != 2, fragment.getSlotLayouts().get(i).isLockingPlayer());
        }
        // Read after the spin screen opens and before spinning, so the difference counts only this
        // respin.
        int chips = chips();
        fragment.requireView().findViewById(R.id.FSspinclkbtn).performClick();
        // Waits for the server to store a different player in slot 2, then for the screen to show
        // those names and allow spinning again.
        AppDriver.waitMoving(() -> !BaseSpinFragmentTest.serverLineup(lineupId).get(2).equals(before.get(2)), 20000);
        List<String> after = BaseSpinFragmentTest.serverLineup(lineupId);
        AppDriver.waitMoving(() -> fragment.isSpinAvailable() && after.equals(BaseSpinFragmentTest.slotNames(fragment)), 30000);
        // Putting the old slot 2 name back shows every other slot is unchanged.
        after.set(2, before.get(2));
        assertEquals(before, after);
        // The respin costs nothing; the redrawn slot may still win the tourney's instant 25 chips.
        int gained = chips() - chips;
        assertTrue("gained " + gained, gained == 0 || gained == 25);
        // Submitting the lineup closes the spin screen.
        fragment.requireView().findViewById(R.id.FSspinprvbtn).performClick();
        AppDriver.waitMoving(spin::isFinishing, 20000);
    }

    @Test
    public void playerUpdateOfALineupWhoseGamesStartedOffersNoRespin() {
        // Riley's latest entered lineup is of a tourney that has been played.
        AppDriver.storeUser("riley@example.com");
        main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMENotifyicon).performClick();
        // Waits for the player update row itself rather than a row count, as this account's
        // notices are not the ones openInbox adds.
        AppDriver.waitMoving(() -> (inbox = AppDriver.shownDialog(main, NotificationDialog.class)) != null
                && rows().contains("Player update"), 20000);
        open("Player update", PlayerStatusChangeDialog.class);
        assertTrue(AppDriver.dialogTexts().contains("His games have started: this lineup can no longer change."));
        assertFalse(AppDriver.dialogTexts().contains("Replace him with a free respin?"));
    }

    @Test
    public void winningsAchievementAndRefundAreCollectedAndDailySpinOpens() {
        openInbox();
        int before = chips();
        // Each collect is checked against a running total on top of the starting chips: win 1,000,
        // then achievement 300 more, then refund 100 more.
        click(open("You won!", CollectWinningDialog.class), R.id.btn_collect_now);
        AppDriver.waitMoving(() -> chips() == before + 1000 && !rows().contains("You won!"), 10000);
        click(open("Achievement", AchievementsDialog.class), R.id.btn_collect_now);
        AppDriver.waitMoving(() -> chips() == before + 1300 && !rows().contains("Achievement"), 10000);
        click(open("Refund", RefoundDialog.class), R.id.btnCollect);
        AppDriver.waitMoving(() -> chips() == before + 1400 && !rows().contains("Refund"), 10000);
        // Drains started intents so the next one read is the daily spin screen.
        while (AppDriver.nextStarted() != null) {
        }
        click(open("Daily spin ready", DailySpinReadyDialog.class), R.id.btn_goto_daily_spin);
        Intent[] next = {null};
        AppDriver.waitMoving(() -> (next[0] = AppDriver.nextStarted()) != null, 10000);
        assertEquals(DailyFreeSpinActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void clearAndCollectTakesEveryRewardAndEmptiesTheInbox() {
        openInbox();
        int before = chips();
        // One click on the collect-and-clear icon takes every reward at once.
        inbox.ivCollectAndClear.performClick();
        AppDriver.waitMoving(() -> !rows().contains("Refund"), 20000);
        // Win 1,000, achievement 300, task 500 and refund 100.
        assertEquals(before + 1900, chips());
        assertFalse(serverNotices().contains("Refund"));
    }

    @Test
    public void friendRequestNoticeOpensFriendJoined() {
        openInbox();
        // Another account's user id is read from its login reply and used to invite this member by
        // the name-based login built in openInbox.
        String demo = AppDriver.login("demo@example.com", "password").getAsJsonObject("user").get("userId").getAsString();
        AppDriver.post("/fs/api/invite_friend", "userId", demo, "invitee", name + "@example.test");
        // The inbox asks again when a notice's dialog is closed.
        click(open("Welcome!", FSNewsDialog.class), R.id.btn_ok);
        // The friend request row appears only once the inbox asks again, which closing the welcome
        // dialog causes.
        AppDriver.waitMoving(() -> rows().contains("Friend request"), 10000);
        assertNotNull(open("Friend request", FriendJoinedDialog.class));
    }
}
