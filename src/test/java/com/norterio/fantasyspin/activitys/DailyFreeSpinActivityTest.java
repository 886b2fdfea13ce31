/*
 * Drives the daily free spin from home's Daily Spin widget against the server. It checks three
 * things: the reward shown matches the chip change the server reports; a streak broken by missed
 * days restarts at day one; and a second spin on the same day is refused without changing the
 * balance. startHome mutes sound effects, starts MainActivity and waits for the widget, and
 * widgetButton finds the widget's button by its title. chips reads the balance straight from the
 * server, so the test does not rely only on the app's own stored balance.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily free spin, from home's daily spin widget. */
@RunWith(RobolectricTestRunner.class)
public class DailyFreeSpinActivityTest {

    /**
     * Scans the widget container's children for one whose tvTitle reads exactly title and returns
     * that child's button. It returns null when none matches yet, which the wait in startHome
     * relies on.
     */
    private static View widgetButton(Activity main, String title) {
        ViewGroup container = main.findViewById(R.id.widgetContainer);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tvTitle = container.getChildAt(i).findViewById(R.id.tvTitle);
            if (tvTitle != null && title.equals(tvTitle.getText().toString())) {
                return container.getChildAt(i).findViewById(R.id.button);
            }
        }
        return null;
    }

    private static int chips(String userId) {
        // Reads balance.chip from the server's get_info reply for userId.
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("balance").get("chip").getAsInt();
    }

    private static MainActivity startHome() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.waitFor(() -> widgetButton(main, "Daily Spin") != null, 20000);
        return main;
    }

    @Test
    public void theSpinShowsTheServersRewardAndAddsIt() {
        String userId = AppDriver.storeNewMember("dailyspin" + System.nanoTime());
        MainActivity main = startHome();
        // The balance is read after home loads and before the click, so the difference below is
        // the spin's reward alone.
        int before = chips(userId);
        widgetButton(main, "Daily Spin").performClick();
        FragmentActivity spin = (FragmentActivity) AppDriver.next(20000);
        assertTrue(spin instanceof DailyFreeSpinActivity);
        spin.findViewById(R.id.FSDLYspinbtn).performClick();
        // The reels stop on the looper's clock, then the reward shows and the video offer follows.
        long end = System.currentTimeMillis() + 30000;
        // Steps the looper 200 at a time until the AfterDailySpinDialog fragment is added, and
        // fails once 30 s of wall time have passed.
        while (spin.getSupportFragmentManager().findFragmentByTag("AfterDailySpinDialog") == null) {
            assertTrue("no offer after the spin", System.currentTimeMillis() < end);
            AppDriver.idleFor(200);
        }
        // Example: 1000 chips before and 1250 after gives gained 250, so the screen must show "=
        // 250 CHIPS TOTAL" and the app's stored balance must be 1250.
        int gained = chips(userId) - before;
        assertTrue(gained > 0);
        assertTrue(AppDriver.visibleTexts(spin).toString().contains("= " + gained + " CHIPS TOTAL"));
        assertEquals(before + gained, ModelManager.get().loadBalance().getChip());

        // "Watch videos" closes the spin, and home opens the video screen.
        ((androidx.fragment.app.DialogFragment) spin.getSupportFragmentManager().findFragmentByTag("AfterDailySpinDialog"))
                .getDialog().findViewById(R.id.btnShowTasks).performClick();
        // Delivers the spin screen's result to main; the activity home starts next must carry
        // WatchVideo as its fragment extra.
        AppDriver.returnResult(spin, main);
        assertEquals(app.fragments.FragmentScreen.WatchVideo, AppDriver.nextStarted().getSerializableExtra("fragment"));
    }

    @Test
    public void aStreakBrokenByMissedDaysStartsAgainAtDayOne() {
        String userId = AppDriver.storeNewMember("dailybroken" + System.nanoTime());
        // Sets the member's last spin three days back with a continuity of 4; the gap breaks the
        // streak, so only day one is marked.
        AppDriver.post("/stand-in/daily_spin", "userId", userId, "daysAgo", "3", "continuity", "4");
        MainActivity main = startHome();
        widgetButton(main, "Daily Spin").performClick();
        Activity spin = AppDriver.next(20000);
        assertEquals(View.VISIBLE, spin.findViewById(R.id.ivMark1).getVisibility());
        assertEquals(View.GONE, spin.findViewById(R.id.ivMark2).getVisibility());
    }

    @Test
    public void aSecondSpinTheSameDayIsRefused() {
        String userId = AppDriver.storeNewMember("dailytwice" + System.nanoTime());
        // A spin made through the server counts as today's spin before the app starts.
        AppDriver.post("/fs/api/daily_spin", "userId", userId);
        // An earlier user of this install was on a later day.
        ModelManager.get().getUserModel().putDailySpinContinuity(5);
        MainActivity main = startHome();
        // The widget's button is disabled for a member who has already spun today.
        assertFalse(widgetButton(main, "Daily Spin").isEnabled());
        int before = chips(userId);

        // The daily spin ready notification opens the screen without asking the home widget.
        Activity spin = AppDriver.open(new Intent(main, DailyFreeSpinActivity.class));
        // The user's own day: one spin so far marks days 1 and 2.
        assertEquals(View.VISIBLE, spin.findViewById(R.id.ivMark2).getVisibility());
        // Mark 3 is hidden, so the stored continuity of 5 is not what sets the marks.
        assertEquals(View.GONE, spin.findViewById(R.id.ivMark3).getVisibility());
        spin.findViewById(R.id.FSDLYspinbtn).performClick();
        // The refusal arrives as an AlertDialog; the test waits for it to be both the latest
        // dialog and showing, so it does not read an earlier dialog.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 20000);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You already used today's daily spin. Come back tomorrow!",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // OK closes the screen, and the server balance must equal the one read before the second
        // attempt.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(spin::isFinishing, 5000);
        assertEquals(before, chips(userId));
    }
}
