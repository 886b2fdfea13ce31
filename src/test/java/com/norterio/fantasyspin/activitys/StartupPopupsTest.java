/*
 * Checks which popups home opens at start, based on a member's server-side state. Each test
 * creates a fresh member with AppDriver and sets notices, chips or a prompt switch through
 * test-only server routes before launching MainActivity. It then polls with waitMoving for a
 * dialog of a given class on that activity. Rewards are verified by logging in again and reading
 * the chip balance before and after each collect button. The server-wide survey switch is cleared
 * in a finally block.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.OfferWallPopups;
import dialogs.TaskRewardDialog;
import dialogs.YouWonDialog;
import v5.FsApparelDialog;

/** J7: the popups home shows at start from the notifications and the configs. */
@RunWith(RobolectricTestRunner.class)
public class StartupPopupsTest {

    static int chips(String name) {
        return AppDriver.login(name + "@example.test", "password").getAsJsonObject("balance").get("chip").getAsInt();
    }

    @Test
    public void winThenTaskRewardAreCollectedAtStart() {
        // The remainder keeps at most eight digits of nanoTime, so each run gets a new member
        // name.
        String name = "Won" + System.nanoTime() % 100000000;
        String userId = AppDriver.storeNewMember(name);
        // Posted before the app starts, so home finds the notices when it loads them at start.
        AppDriver.post("/stand-in/notices", "userId", userId);
        // The balance is read before launch, so the asserts below measure only what the two popups
        // grant.
        int before = chips(name);
        MainActivity main = AppDriver.startApp(MainActivity.class);

        YouWonDialog[] won = {null};
        // The lambda both tests for the dialog and keeps it in won[0] for the click that follows.
        AppDriver.waitMoving(() -> (won[0] = AppDriver.shownDialog(main, YouWonDialog.class)) != null, 20000);
        assertTrue(AppDriver.dialogTexts().contains("1,000 CHIPS"));
        won[0].getView().findViewById(R.id.FSTKNcollectbtn).performClick();

        // The win is collected, then the task reward left in the reloaded notices follows.
        TaskRewardDialog[] task = {null};
        AppDriver.waitMoving(() -> (task[0] = AppDriver.shownDialog(main, TaskRewardDialog.class)) != null, 20000);
        // Only the win is collected by now: before plus 1000.
        assertEquals(before + 1000, chips(name));
        assertTrue(AppDriver.dialogTexts().contains("500 CHIPS"));
        task[0].getView().findViewById(R.id.FSTKNcollectbtn).performClick();
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, TaskRewardDialog.class) == null, 20000);
        // Both collects together: 1000 from the win plus 500 from the task reward, so before plus
        // 1500.
        assertEquals(before + 1500, chips(name));
    }

    @Test
    public void theSurveyPromptSwitchedOnShowsAtStartToAMemberShortOfChips() {
        String userId = AppDriver.storeNewMember("Polled" + System.nanoTime() % 100000000);
        // Sets the member's chips to 1000, which the test name treats as short of chips.
        AppDriver.post("/stand-in/chips", "userId", userId, "chip", "1000");
        // Switches the survey prompt on server-wide, which is why the finally below must switch it
        // off.
        AppDriver.post("/stand-in/prompts", "on", "survey");
        try {
            MainActivity main = AppDriver.startApp(MainActivity.class);
            AppDriver.waitMoving(() -> AppDriver.shownDialog(main, OfferWallPopups.class) != null, 20000);
            assertTrue(AppDriver.dialogTexts().contains("NEED MORE CHIPS?"));
        } finally {
            // Posted without the on field, in finally, so the switch is reset even if the popup
            // never appears.
            AppDriver.post("/stand-in/prompts");
        }
    }

    @Test
    public void noRewardPopupWithoutRewardsAndApparelOnceADay() {
        AppDriver.storeNewMember("Calm" + System.nanoTime() % 100000000);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, FsApparelDialog.class) != null, 20000);
        // The wait lets any reward popups that start later appear before the two null checks.
        AppDriver.idleFor(1500);
        assertNull(AppDriver.shownDialog(main, YouWonDialog.class));
        assertNull(AppDriver.shownDialog(main, TaskRewardDialog.class));

        // The apparel popup's close button, then a second start the same day: no apparel popup.
        AppDriver.shownDialog(main, FsApparelDialog.class).getView().findViewById(R.id.FSINVFRNDSclosebtn).performClick();
        // The first popup must be gone before the second start, or the check on the second
        // activity could not tell the two apart.
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, FsApparelDialog.class) == null, 5000);
        MainActivity again = AppDriver.startApp(MainActivity.class);
        // Gives the second start time to open any popups before the check.
        AppDriver.idleFor(1500);
        assertNotNull(again);
        assertNull(AppDriver.shownDialog(again, FsApparelDialog.class));
    }
}
