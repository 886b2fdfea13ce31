/*
 * Exercises home's spin-lineups button, which opens PlayNowActivity showing PlayNowFragment. The
 * tests reuse TournamentSelectFragmentTest's helpers to find the shown fragment, pick a sport and
 * settle. openPlayNow stores the MainActivity it starts in a static field so a later step can hand
 * a result back to it. One test picks NFL through the currency explainer, then NBA with the
 * explainer skipped. The other two click banner pages found by their position and follow where
 * each leads.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.PlayNowActivity;
import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.interstitial.FSInterstitialActivity;
import com.norterio.fantasyspin.model.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's spin lineups button: play now, a sport, the currency explainer, and its banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlayNowFragmentTest {

    /**
     * Set by each openPlayNow call; the friends-promotion test returns the play-now result to it.
     */
    private static MainActivity main;

    private static Activity openPlayNow() {
        AppDriver.storeNewMember("player" + System.nanoTime());
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEspinLineupsbtn).performClick();
        // The play-now screen is the next activity started after the button click.
        Activity playNow = AppDriver.next(20000);
        assertTrue(playNow instanceof PlayNowActivity);
        assertTrue(TournamentSelectFragmentTest.shown(playNow) instanceof PlayNowFragment);
        return playNow;
    }

    @Test
    public void aSportAndTheCurrencyLeadToItsTournaments() {
        Activity playNow = openPlayNow();
        TournamentSelectFragmentTest.pickSport(playNow, LeagueType.NFL);
        Activity explainer = AppDriver.next(20000);
        assertTrue(TournamentSelectFragmentTest.shown(explainer) instanceof SPCurrencyExplainerFragment);
        // The checkbox ticked here is what lets the NBA pick below go straight to its tournaments.
        explainer.findViewById(R.id.checkboxLayout).performClick();
        explainer.findViewById(R.id.btnPlay).performClick();
        Activity list = AppDriver.next(20000);
        // The tournament list's DATA argument is its GameData; it must carry league nfl and the
        // CHIPS_AND_TOKENS currency.
        GameData data = (GameData) TournamentSelectFragmentTest.shown(list).getArguments().getSerializable("DATA");
        assertEquals("nfl", data.getLeague());
        assertEquals(Currency.CHIPS_AND_TOKENS, data.getCurrencyType());
        // Pressing Play must also finish the explainer.
        assertTrue(explainer.isFinishing());

        // Opted out of the explainer: the next sport goes straight to its tournaments.
        TournamentSelectFragmentTest.pickSport(playNow, LeagueType.NBA);
        Activity nba = AppDriver.next(20000);
        assertTrue(TournamentSelectFragmentTest.shown(nba) instanceof TournamentSelectFragment);
        assertEquals("nba", ((GameData) TournamentSelectFragmentTest.shown(nba).getArguments().getSerializable("DATA")).getLeague());
        // Both lists' replies land in this test, not in the next test's start.
        for (Activity shown : new Activity[]{list, nba}) {
            RecyclerView rows = shown.findViewById(R.id.recycler);
            // Each list is settled once its adapter is a TournamentGameAdapter with more than one
            // row.
            TournamentSelectFragmentTest.settle(() -> rows.getAdapter() instanceof TournamentGameAdapter && rows.getAdapter().getItemCount() > 1);
        }
    }

    /** The banner's page at the index, once laid out. */
    private static View page(Activity playNow, int index) {
        ViewPager banner = playNow.findViewById(R.id.viewPager);
        View[] page = {null};
        // A child counts as the page at index when its left edge equals index times the pager's
        // width; with a width of 1080, page 1 sits at left 1080. The width must be positive first,
        // since at width 0 any child at left 0 would match every index. If several children match,
        // the last one wins.
        TournamentSelectFragmentTest.settle(() -> {
            for (int i = 0; i < banner.getChildCount(); i++) {
                if (banner.getWidth() > 0 && banner.getChildAt(i).getLeft() == index * banner.getWidth()) {
                    page[0] = banner.getChildAt(i);
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void theStorePromotionOpensTheInterstitial() {
        Activity playNow = openPlayNow();
        // The stand-in's promotions: friends, then the store (page 1).
        page(playNow, 1).performClick();
        // Clicking the store page must start FSInterstitialActivity.
        Activity interstitial = AppDriver.next(20000);
        assertTrue(interstitial instanceof FSInterstitialActivity);
        interstitial.findViewById(R.id.btnClose).performClick();
        // Close must finish the interstitial within the limit.
        AppDriver.waitFor(interstitial::isFinishing, 20000);
    }

    @Test
    public void theFriendsPromotionTakesHomeToItsFriendsPage() {
        Activity playNow = openPlayNow();
        page(playNow, 0).performClick();
        // The play-now result is handed back to main by returnResult, after which home must show
        // its crew layout within 5000.
        AppDriver.returnResult(playNow, main);
        AppDriver.waitMoving(() -> main.findViewById(R.id.layoutCrew).getVisibility() == View.VISIBLE, 5000);
    }
}
