/*
 * Enters a STANDARD tourney through BaseSpinFragmentTest's helpers, spins a lineup and submits it
 * from the spin screen. It then checks the LineupJoinedActivity that follows and the server's list
 * of upcoming tournament lineups.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.BaseSpinFragment;
import com.norterio.fantasyspin.fragment.BaseSpinFragmentTest;
import com.norterio.fantasyspin.fragment.LineupJoinedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A spun lineup submitted from the spin screen, and the lineup-joined screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class LineupJoinedActivityTest {

    @Test
    public void submittedLineupIsEnteredAndShown() {
        BaseSpinFragment spin = BaseSpinFragmentTest.enter("STANDARD");
        BaseSpinFragmentTest.spin(spin);
        // The lineup id is read before submitting, so the server's list can be matched to this
        // lineup.
        String lineupId = spin.getPresenter().getGameData().getLineupId();
        spin.requireView().findViewById(R.id.FSspinprvbtn).performClick();
        LineupJoinedActivity joined = (LineupJoinedActivity) AppDriver.next(20000);
        // Both conditions must hold at once; the fragment can be attached before its title text
        // shows.
        AppDriver.waitMoving(() -> joined.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LineupJoinedFragment
                && AppDriver.visibleTexts(joined).contains("NFL STANDARD"), 20000);
        // The server holds the lineup among the member's entries of tournaments still to come.
        JsonArray lineups = AppDriver.post("/fs/api/list_tournaments", "userId",
                ModelManager.get().getUserModel().getUserId(), "status", "upcoming").getAsJsonArray("lineups");
        // Exactly one upcoming lineup: the submit entered the member once.
        assertEquals(1, lineups.size());
        assertTrue(lineups.get(0).toString().contains(lineupId));
    }
}
