/*
 * Checks the rewarded-video wall, reached from home's chip balance icon through the free chips
 * screen. Two IronSource test flags decide whether a video is available and whether showing it
 * fails. resetVideos sets both back to false after each test so one test's settings cannot reach
 * the next. openVideoWall waits for the wall's five rows, and watch taps the first row's watch
 * button. chips reads the balance from the server so it can be compared with the app's model.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The video wall, reached from the nav bar's chip button through the free chips screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallFragmentTest {

    @After
    public void resetVideos() {
        IronSource.testRewardedVideoAvailable = false;
        IronSource.testRewardedVideoShowFails = false;
    }

    private static StoreActivity openFreeChips() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMECHIPBALicon).performClick();
        // The chip icon can lead through more than one activity, so follow keeps opening started
        // activities until a StoreActivity is up.
        return AppDriver.follow(main, StoreActivity.class, 5000);
    }

    private static RecyclerView openVideoWall() {
        openFreeChips().findViewById(R.id.layoutVideos).performClick();
        Activity wall = AppDriver.next(5000);
        RecyclerView rows = wall.findViewById(R.id.recyclerView);
        // Needs all five rows and a bound holder at position 0 before watch can click the first
        // row.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 5 && rows.findViewHolderForAdapterPosition(0) != null, 10000);
        return rows;
    }

    private static void watch(RecyclerView rows) {
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnWatch).performClick();
    }

    private static int chips(String userId) {
        // Reads balance.chip from the server's get_info reply.
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("balance").get("chip").getAsInt();
    }

    @Test
    public void aWatchedVideoAddsChips() {
        String userId = AppDriver.storeNewMember("viewer" + System.nanoTime());
        RecyclerView rows = openVideoWall();
        int before = chips(userId);
        // Set after the wall opens and just before the tap, so only this watch finds a video
        // available.
        IronSource.testRewardedVideoAvailable = true;
        watch(rows);
        // A watched video is worth 50 chips, so a balance of 1000 must reach 1050 in the app's
        // model first and then on the server.
        AppDriver.waitFor(() -> ModelManager.get().loadBalance().getChip() == before + 50, 10000);
        assertEquals(before + 50, chips(userId));
    }

    @Test
    public void theHubShowsTheOfferWallStoreSurveysAndTasks() {
        AppDriver.storeNewMember("earner" + System.nanoTime());
        StoreActivity freeChips = openFreeChips();
        // Each of the four hub rows must be shown, and isShown also requires every parent to be
        // visible.
        for (int row : new int[]{R.id.layoutFS, R.id.layoutShop, R.id.layoutSurveys, R.id.layoutTasks}) {
            assertTrue(freeChips.findViewById(row).isShown());
        }
    }

    @Test
    public void noVideoOrAFailedOneGivesNoReward() {
        String userId = AppDriver.storeNewMember("noviewer" + System.nanoTime());
        RecyclerView rows = openVideoWall();
        int before = chips(userId);
        // Keeps the latest dialog from before the tap so the wait can tell a newly shown one apart
        // from it.
        Dialog shown = ShadowDialog.getLatestDialog();
        watch(rows);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog alert = ShadowDialog.getLatestDialog();
        // With no video available, an alert appears whose message starts with this text.
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("Sorry! No video available"));
        // Dismissed so the second attempt starts with no dialog showing.
        alert.dismiss();

        IronSource.testRewardedVideoAvailable = true;
        // A video is now available, but showing it fails.
        IronSource.testRewardedVideoShowFails = true;
        watch(rows);
        // When no reward comes there is nothing to wait for, so the looper simply runs for 1.5
        // seconds.
        AppDriver.idleFor(1500);
        assertEquals(before, chips(userId));
        // Neither the server nor the app's model has changed.
        assertEquals(before, ModelManager.get().loadBalance().getChip());
    }
}
