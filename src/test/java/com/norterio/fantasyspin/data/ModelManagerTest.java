/*
 * Exercises the ModelManager singleton and the user, game and common models it hands out, checking
 * that values stored through one method read back through another. Cases cover partial balance
 * updates, teams stored per league, the waiting time between popup ads, account detail, saving
 * into a Bundle and restoring it after a trip through a Parcel, and logout. Nothing resets the
 * singleton's state between tests, so each test sets what it relies on first, such as
 * saveAdTimeRecord(null) before each popup round or reading getHasJerseyTeamsCount before adding
 * teams.
 */
package com.norterio.fantasyspin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norterio.fantasyspin.ads.AdTimeRecord;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.UserFeatures;
import com.norterio.fantasyspin.model.response.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the app stores through its models, and reads back under the same names. */
@RunWith(RobolectricTestRunner.class)
public class ModelManagerTest {
    private final ModelManager mm = ModelManager.get();
    private UserModel user;
    private GameModel game;

    /**
     * Fetches the models before each test; the common model's return value is not kept.
     */
    @Before
    public void models() {
        user = mm.getUserModel();
        game = mm.getGameModel();
        mm.getCommonModel();
    }

    @Test
    public void balanceKeepsStoredTicketAndTokenUnlessGiven() {
        user.putTicket(4);
        user.putToken(5);
        // The fourth argument is the token and the fifth the ticket: a token of -1 and a null
        // ticket keep the stored 5 and 4, while gold 1 and chip 2 are written.
        mm.updateBalance(new Balance(null, 1, 2, -1, null));
        assertEquals(1, user.getGold());
        assertEquals(2, user.getChip());
        assertEquals(Integer.valueOf(4), user.getTicket());
        assertEquals(5, mm.loadBalance().getToken());
        // With the extra true flag the token 9 is not written, so it stays 5, but the ticket 6 is.
        mm.updateBalance(new Balance(null, 1, 2, 9, 6), true);
        assertEquals(5, user.getToken());
        assertEquals(5, mm.loadBalance().getToken());
        assertEquals(Integer.valueOf(6), mm.loadBalance().getTicket());
        // The same balance without the flag does write the token 9.
        mm.updateBalance(new Balance(null, 1, 2, 9, 6));
        assertEquals(9, user.getToken());
    }

    @Test
    public void teamsFoundByLeagueWithTheUsersTeamFirst() {
        // Team B carries a jersey object and A does not, so storing both should raise the
        // jersey-team count by exactly one.
        List<Team> teams = new Gson().fromJson("[{key:'A'},{key:'B',jersey:{}}]", new TypeToken<ArrayList<Team>>() {
        }.getType());
        // Read before putTeams so the check is a difference, whatever teams were stored earlier.
        int jerseyTeamsBefore = mm.getHasJerseyTeamsCount();
        mm.putTeams("xfl", new ArrayList<>(teams));
        assertEquals("A", mm.getTeam("xfl", "A").getKey());
        // Lookups are per league: the same key under another league is not found.
        assertNull(mm.getTeam("nba", "A"));
        // findTeams with index 1 of the key list B, A puts A first and B second.
        Team[] pair = mm.findTeams("xfl", Arrays.asList("B", "A"), 1);
        assertEquals("A", pair[0].getKey());
        assertEquals("B", pair[1].getKey());
        assertEquals(jerseyTeamsBefore + 1, mm.getHasJerseyTeamsCount());
    }

    @Test
    public void eachPopupAdWaitsTwelveHoursAfterItWasShown() {
        // Ads are enabled, with each of the four popup locales set to 1 in showAd.
        user.putUserFeatures(new Gson().fromJson("{enableAd:true,showAd:{popup_select_tournament:1,popup_crew:1,"
                + "popup_my_tournaments:1,popup_leaderboard:1}}", UserFeatures.class));
        AdLocale[] popups = {AdLocale.POPUP_SELECT_TOURNAMENT, AdLocale.POPUP_CREW, AdLocale.POPUP_MY_TOURNAMENTS, AdLocale.POPUP_LEADERBOARD};
        for (AdLocale shown : popups) {
            // Clearing the shown times lets every popup start allowed; after one popup is
            // recorded, only that one is refused and the other three still pass.
            mm.saveAdTimeRecord(null);
            assertTrue(shown.name(), mm.enableAd(shown));
            mm.recordAdShownTime(shown);
            for (AdLocale other : popups) {
                assertEquals(shown + " shown, asking " + other, other != shown, mm.enableAd(other));
            }
        }
        // Times 13 hours back are past the twelve-hour wait for all four popups, so each is
        // allowed again.
        long thirteenHoursAgo = System.currentTimeMillis() - 13 * 3_600_000L;
        mm.saveAdTimeRecord(new AdTimeRecord(thirteenHoursAgo, thirteenHoursAgo, thirteenHoursAgo, thirteenHoursAgo));
        for (AdLocale popup : popups) assertTrue(popup.name(), mm.enableAd(popup));
        // With no user features at all, a popup ad is refused.
        user.putUserFeatures(null);
        assertFalse(mm.enableAd(AdLocale.POPUP_CREW));
    }

    @Test
    public void aReplyWithoutAUserKeepsTheStoredDetail() {
        LoginResponse.UserAccountDetail detail = new Gson().fromJson("{name:'Kept'}", LoginResponse.UserAccountDetail.class);
        mm.updateUserAccountDetail(detail);
        // A null detail does not overwrite the stored one, so its name still reads back.
        mm.updateUserAccountDetail(null);
        assertEquals("Kept", mm.loadUserAccountDetail().getName());
    }

    @Test
    public void savedStateComesBackThroughAParcel() {
        game.putSelectedLeague("nfl");
        game.putFriendTournamentFee(30);
        user.putUserFeatures(new Gson().fromJson("{enableAd:true,showAd:{popup_crew:1}}", UserFeatures.class));
        Bundle out = new Bundle();
        // The Bundle goes through a real Parcel and back, so whatever save stores must be
        // parcelable; the class loader set on the read Bundle lets the app's own types unparcel.
        mm.save(out);
        Parcel parcel = Parcel.obtain();
        out.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle in = Bundle.CREATOR.createFromParcel(parcel);
        in.setClassLoader(getClass().getClassLoader());
        // Values are cleared before restore so the asserts show they came back from the Bundle and
        // not from what the models still held.
        game.putSelectedLeague("");
        game.putFriendTournamentFee(0);
        user.putUserFeatures(null);
        mm.restore(in);
        assertEquals("nfl", game.getSelectedLeague());
        assertEquals(30, game.getFriendTournamentFee());
        assertTrue(user.getUserFeature().getEnableAd());
        assertEquals(1, user.getUserFeature().getShowAd().getPopupCrew());
        parcel.recycle();
    }

    @Test
    public void logoutResetsTheUserToFreshDefaults() {
        user.putUserId("u1");
        user.putFirstJoinTournament(false);
        mm.updateDontShowAgain("warn", true);
        assertFalse(mm.canShowWarningPopup("warn"));
        mm.updateBalance(new Balance(null, 1, 2, 3, 4));
        // Logout follows a set user id, a first-join flag, a don't-show-again entry and a balance,
        // each expected back at its default afterwards.
        mm.logout();
        // The user model is fetched again after logout, while the game model held from before
        // logout still reads an empty league.
        UserModel fresh = mm.getUserModel();
        assertEquals("", fresh.getUserId());
        assertTrue(fresh.getFirstJoinTournament());
        assertTrue(mm.canShowWarningPopup("warn"));
        assertTrue(mm.loadBalance().isFakeBalance());
        assertNotNull(mm.getFSRedirect());
        assertEquals("", game.getSelectedLeague());
    }
}
