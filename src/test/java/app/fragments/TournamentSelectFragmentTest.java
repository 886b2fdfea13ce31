/*
 * Walks the play-now path from home to a league's tournament list and checks what entering a
 * tournament does. openTournaments chains the activities: home's play-now button, a sports list
 * handled by pickSport, an explainer, and then the list that hosts TournamentSelectFragment. row
 * finds today's first tournament of a type and scrolls it into view. It also leaves that
 * tournament in the static tournament field for the caller to read straight away. settle runs the
 * looper with its clock moving, because the RecyclerView needs layout passes before view holders
 * exist. The tests run at the screen size fixed by the Config qualifiers.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.adapter.PlayNowRecyclerAdapter;
import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.NotEnoughCurrencyDialog;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home → play now → a sport → its tournaments → entering one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TournamentSelectFragmentTest {

    /**
     * The fragment currently in the activity's fragment container, or null if the container is
     * empty.
     */
    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the looper, with its clock, until the condition holds (layout passes need the clock). */
    static void settle(java.util.function.BooleanSupplier condition) {
        // Allows twenty seconds of wall time. Each pass runs idleFor(100), which sleeps as it
        // advances, so the deadline check is reached regularly.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppDriver.idleFor(100);
        }
    }

    /** Clicks the row of a play-now list that shows the league. */
    static void pickSport(Activity playNow, LeagueType league) {
        RecyclerView rows = playNow.findViewById(R.id.recycler);
        // The adapter is set and filled asynchronously, so the code waits for both before casting
        // and searching the list.
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        PlayNowRecyclerAdapter adapter = (PlayNowRecyclerAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getLeagueType() == league) {
                final int position = i;
                // Scrolls first because a view holder exists only for a bound, laid-out row. An
                // off-screen row would return null until a layout pass runs.
                rows.scrollToPosition(position);
                settle(() -> rows.findViewHolderForAdapterPosition(position) != null);
                rows.findViewHolderForAdapterPosition(position).itemView.performClick();
                return;
            }
        }
        // Reached only when no item in the adapter's list has the requested league.
        throw new AssertionError("no row for " + league);
    }

    static Activity openNflTournaments() {
        return openTournaments(LeagueType.NFL);
    }

    /** From home to the league's tournament list, through play now and the currency explainer. */
    static Activity openTournaments(LeagueType league) {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEspinLineupsbtn).performClick();
        // Each tap asks for a new activity, and AppDriver.next creates and resumes it.
        Activity playNow = AppDriver.next(20000);
        pickSport(playNow, league);
        Activity explainer = AppDriver.next(20000);
        // The explainer sits between the sports list and the tournament list, and its play button
        // moves on to the list.
        explainer.findViewById(R.id.btnPlay).performClick();
        Activity list = AppDriver.next(20000);
        // Fails at once if the explainer led to some other screen.
        assertTrue(shown(list) instanceof TournamentSelectFragment);
        return list;
    }

    /** The row of today's first tournament of the type, scrolled into view (its tournament kept in tournament). */
    static View row(Activity list, String type) {
        RecyclerView rows = list.findViewById(R.id.recycler);
        // A count above one means today's header plus at least one tournament row.
        settle(() -> rows.getAdapter() instanceof TournamentGameAdapter && rows.getAdapter().getItemCount() > 1);
        TournamentGameAdapter adapter = (TournamentGameAdapter) rows.getAdapter();
        // Today's section: its header at position 0, then its rows.
        java.util.List<?> today = adapter.getSections().get(0).getItems();
        // Only today's section is searched, and items that are not tournaments are skipped.
        // Adapter positions run one ahead of section indexes because the header takes position 0,
        // so index 0 maps to position 1.
        for (int i = 0; i < today.size(); i++) {
            if (today.get(i) instanceof TournamentGame && type.equals(((TournamentGame<?>) today.get(i)).getType())) {
                final int position = i + 1;
                rows.scrollToPosition(position);
                settle(() -> rows.findViewHolderForAdapterPosition(position) != null);
                // Stored before returning so the caller can tell which tournament the row belongs
                // to. The next call to row overwrites it.
                tournament = (TournamentGame<?>) today.get(i);
                return rows.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no " + type + " tournament today");
    }

    /**
     * Shared between row and the tests and holds the last row found. Being static, it keeps its
     * value between tests of this class until row reassigns it.
     */
    private static TournamentGame<?> tournament;

    @Test
    public void enteringAChipTournamentOpensItsSpin() {
        AppDriver.storeNewMember("entrant" + System.nanoTime());
        Activity list = openNflTournaments();
        row(list, "standard").findViewById(R.id.btn_enter).performClick();
        // Copied right after row, before anything else can reassign the field.
        TournamentGame<?> standard = tournament;
        // The spin screen is the next step's; what it is asked to open is checked here.
        Intent[] started = {null};
        // The intent is taken off the started-activity queue without opening it, so the spin
        // screen never runs in this test. The one-element array lets the lambda keep the intent it
        // took.
        AppDriver.waitFor(() -> (started[0] = AppDriver.nextStarted()) != null, 20000);
        assertEquals(SpinActivity.class.getName(), started[0].getComponent().getClassName());
        // The game data travels as a Serializable inside the DATA bundle extra. It must name the
        // chosen tournament and give the league in lower case.
        GameData data = (GameData) started[0].getBundleExtra("DATA").getSerializable("EXTRA_GAME_DATA");
        assertEquals(standard.get_id(), data.getSingleTournamentId());
        assertEquals("nfl", data.getLeague());
    }

    @Test
    public void tooFewChipsForTheFeeAndSpinShowTheDialog() {
        String userId = AppDriver.storeNewMember("shortofchips" + System.nanoTime());
        // The standard tournament costs 100 to enter and 10 a spin.
        AppDriver.post("/stand-in/chips", "userId", userId, "chip", "105");
        Activity list = openNflTournaments();
        row(list, "standard").findViewById(R.id.btn_enter).performClick();
        Fragment fragment = shown(list);
        // The dialog is added asynchronously as a child of the list fragment under the tag
        // NotEnoughCurrencyDialog, so the code settles until it is there.
        settle(() -> fragment.getChildFragmentManager().findFragmentByTag("NotEnoughCurrencyDialog") != null);
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("NotEnoughCurrencyDialog") instanceof NotEnoughCurrencyDialog);
        assertTrue(AppDriver.dialogTexts().contains("NOT ENOUGH CHIPS"));
        // The message must echo the balance set above.
        assertTrue(AppDriver.dialogTexts().contains("You have 105 chips."));
        // No activity was asked to start, so entry stopped at the dialog.
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void theInfoButtonShowsTheTournamentsGame() {
        AppDriver.storeNewMember("reader" + System.nanoTime());
        Activity list = openNflTournaments();
        // Taps the info icon of today's first fifty tournament. The wait then looks for dialog
        // text beginning with the game's name.
        row(list, "fifty").findViewById(R.id.iv_info).performClick();
        Fragment fragment = shown(list);
        settle(() -> AppDriver.dialogTexts().stream().anyMatch(t -> t.startsWith("50/50: ")));
        // The dialog sits in the fragment's child manager under the tag GameTypeInfoDialog and
        // must be a GameDetailView.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("GameTypeInfoDialog") instanceof dialogs.GameDetailView);
    }

    @Test
    public void golfTodayHeaderNamesTheRoundAndTour() {
        AppDriver.storeNewMember("golfer" + System.nanoTime());
        Activity list = openTournaments(LeagueType.PGA);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Waits for laid-out children rather than adapter items, because the header must also
        // appear among the on-screen texts below.
        settle(() -> rows.getAdapter() instanceof TournamentGameAdapter && rows.getChildCount() > 1);
        String title = ((TournamentGameAdapter) rows.getAdapter()).getSections().get(0).getTitle().toString();
        // The title starts with TODAY, has an unchecked middle part, and ends with the round and
        // the tournament's name.
        assertTrue(title, title.startsWith("TODAY - ") && title.endsWith(" - Round 2 Only: Stand-In Open"));
        // The same string must appear among the texts visible on screen, not only in the adapter's
        // section.
        assertTrue(AppDriver.visibleTexts(list).contains(title));
    }
}
