/*
 * Runs the app end to end through AppDriver: a newly stored member enters one lineup, the home
 * career button opens the dialog tagged Career, and its stats RecyclerView is read through
 * CareerAdapter. Row 0 of that list is the entries stat. The league picker is a popup window whose
 * list is measured and laid out by hand before a row is clicked, after which the stats list shows
 * that league's figures.
 */
package com.norterio.fantasyspin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.adapter.CareerAdapter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.MyTournamentsFragmentTest;
import com.norterio.fantasyspin.model.DefaultCareer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The career dialog from the home button: the stats of all leagues that the server counts. */
@RunWith(RobolectricTestRunner.class)
public class CareerDialogTest {

    /** A new member who entered one NBA lineup opens the career dialog; returns its stats list. */
    private static RecyclerView openCareer(String name) {
        // The member is stored first because enter needs its user id; sound effects are switched
        // off before MainActivity starts.
        AppDriver.storeNewMember(name);
        MyTournamentsFragmentTest.enter(ModelManager.get().getUserModel().getUserId());
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEcareerbtn).performClick();
        // The dialog appears later than the click, so the test waits up to 20000 ms for its
        // fragment tag before reading it.
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Career") != null, 20000);
        CareerDialog career = (CareerDialog) main.getSupportFragmentManager().findFragmentByTag("Career");
        RecyclerView stats = career.getDialog().findViewById(R.id.recycler);
        // The stats arrive after the dialog opens; waiting for a non-empty adapter keeps the test
        // from reading an empty list.
        AppDriver.waitFor(() -> stats.getAdapter() != null && stats.getAdapter().getItemCount() > 0, 20000);
        return stats;
    }

    /** Picks the league at this row of the dialog's league picker and returns its entries stat. */
    private static String entriesAfterPicking(RecyclerView stats, int row) {
        // The picker opener is found from the stats list's root view, that is inside the dialog's
        // window.
        android.view.View dialogRoot = stats.getRootView();
        dialogRoot.findViewById(R.id.picker_layout).performClick();
        // The picker shows in the latest PopupWindow, and its content view's first child is taken
        // as the league list.
        RecyclerView picker = (RecyclerView) ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // The popup's list is measured and laid out at 480 by 1200 here so that view holders exist
        // for its rows.
        picker.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 1200);
        picker.findViewHolderForAdapterPosition(row).itemView.performClick();
        // After the pick, row 0 of the refreshed stats list holds the entries value.
        return ((CareerAdapter) stats.getAdapter()).getList().get(0).getV();
    }

    @Test
    public void theLeaguePickerShowsEachLeaguesOwnStats() {
        // nanoTime makes each run's member name unique.
        RecyclerView stats = openCareer("leagues" + System.nanoTime());
        java.util.List<String> leagues = new java.util.ArrayList<>();
        for (com.norterio.fantasyspin.model.LeagueLight l : ModelManager.get().getLeaguesLightList()) leagues.add(l.getKey());
        // Picker row 0 is not one of getLeaguesLightList's leagues, hence the +1; the NBA lineup
        // gives NBA one entry and MLB none.
        assertEquals("1", entriesAfterPicking(stats, leagues.indexOf("nba") + 1));
        assertEquals("0", entriesAfterPicking(stats, leagues.indexOf("mlb") + 1));
    }

    @Test
    public void careerCountsTheEnteredLineup() {
        String name = "career" + System.nanoTime();
        RecyclerView stats = openCareer(name);

        // The member's unique name shows among the dialog's texts.
        assertTrue(AppDriver.dialogTexts().contains(name));
        DefaultCareer entries = ((CareerAdapter) stats.getAdapter()).getList().get(0);
        assertEquals("entries", entries.getK());
        assertEquals("1", entries.getV());
    }
}
