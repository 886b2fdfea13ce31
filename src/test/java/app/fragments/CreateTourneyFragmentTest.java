/*
 * Drives the friend-tourney creation flow through the app's screens under Robolectric, with setup
 * and checks posted to the server through AppDriver. nameStep stores two members, posts an invite
 * each way, starts MainActivity with sound effects off, ticks the friend's row and returns the
 * naming screen. pickFirst waits for a list to fill and taps its first row. The tests chain these
 * helpers. One walks every step to the confirm screen, checks each edit link, and checks that the
 * friend received the invitation. One takes the NFL prop-bet path and checks the created game's
 * type, and one checks that an empty name stops the flow.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.SocialScreens;
import com.norterio.fantasyspin.activitys.ConfirmTourneyCreateActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.NameYourTourneyActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.HomeFragment;
import com.norterio.fantasyspin.fragment.InviteFriendsFragment;
import com.norterio.fantasyspin.fragment.NameTourneyArgs;
import com.norterio.fantasyspin.model.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A friend tourney created step by step, from picking friends to the confirm screen. */
@RunWith(RobolectricTestRunner.class)
// The screens' placeholder layouts stack every view; a tall screen leaves their lists room.
@Config(qualifiers = "h2000dp")
public class CreateTourneyFragmentTest {

    /** Starts the app as a new member with one new friend, picks that friend and opens the name step. */
    private static Activity nameStep(String friendName) {
        String friend = AppDriver.storeNewMember(friendName);
        String me = AppDriver.storeNewMember("maker" + System.nanoTime());
        // Invites are posted in both directions before the app starts, and the select-friend
        // screen below must then list friendName as a row.
        AppDriver.post("/fs/api/invite_friend", "userId", friend, "invitee", me);
        AppDriver.post("/fs/api/invite_friend", "userId", me, "invitee", friend);
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // The first fragment in the manager is taken to be home; if another fragment came first,
        // the cast would throw ClassCastException.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Nothing in the app calls openSelectFriend; the test calls it as home's entry to the flow.
        home.openSelectFriend();
        Activity pick = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(pick) instanceof InviteFriendsFragment);
        // The row is found by its visible friend name, and only its checkbox is ticked, so the
        // tourney is made with just that friend before Create is pressed.
        SocialScreens.rowWith(pick.getWindow().getDecorView(), friendName).findViewById(R.id.cbSelect).performClick();
        pick.findViewById(R.id.btnCreate).performClick();
        Activity name = AppDriver.next(20000);
        assertTrue(name instanceof NameYourTourneyActivity);
        assertTrue(SocialScreens.shown(name) instanceof NameTourneyArgs);
        return name;
    }

    /** Clicks the first row of the screen's list once it shows. */
    private static Activity pickFirst(Activity step, int listId) {
        ViewGroup list = step.findViewById(listId);
        // Each poll first lets the app idle briefly so pending work such as binding rows can run,
        // then checks for a first child; getChildAt(0) below relies on this wait having passed.
        AppDriver.waitFor(() -> {
            AppDriver.idleFor(20);
            return list.getChildCount() > 0;
        }, 20000);
        list.getChildAt(0).performClick();
        return AppDriver.next(20000);
    }

    @Test
    public void eachStepLeadsToATourneyTheFriendIsInvitedTo() {
        String friendName = "pal" + System.nanoTime();
        Activity name = nameStep(friendName);
        // The modulo keeps the name short: a nanoTime ending in 123456 gives 123456 % 100000 =
        // 23456, so the name is "Sunday 23456".
        String tourneyName = "Sunday " + (System.nanoTime() % 100000);
        ((EditText) name.findViewById(R.id.FSCPentrpwd)).setText(tourneyName);
        name.findViewById(R.id.btnContinue).performClick();
        Activity sport = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(sport) instanceof CrewLeagueView);
        // The sport is picked by its row's label text.
        SocialScreens.rowWith(sport.getWindow().getDecorView(), "MLB Baseball").performClick();
        Activity type = AppDriver.next(20000);
        // The first row of the type list is taken, and the screen it leads to is the spin-type
        // step.
        Activity spinType = pickFirst(type, R.id.layoutList);
        spinType.findViewById(R.id.layoutSingle).performClick();
        Activity dateAndTime = AppDriver.next(20000);
        // The first date-and-time row is taken, then the fee row reading 100 leads to the confirm
        // screen.
        Activity fee = pickFirst(dateAndTime, R.id.recycler);
        SocialScreens.rowWith(fee.getWindow().getDecorView(), "100").performClick();
        Activity confirm = AppDriver.next(20000);
        assertTrue(confirm instanceof ConfirmTourneyCreateActivity);
        assertTrue(SocialScreens.shown(confirm) instanceof CreateTourneyFragment);

        // Each edit link goes back to its step.
        int[] links = {R.id.layoutSport, R.id.layoutSpinType, R.id.layoutTournamentType, R.id.layoutDateTime};
        // links and steps are parallel arrays: index i of one must match index i of the other, so
        // layoutSport must open SportSelect, and so on.
        FragmentScreen[] steps = {FragmentScreen.SportSelect, FragmentScreen.SpinTypeSelect, FragmentScreen.TourneyTypeSelect,
                FragmentScreen.DateAndTimeSelect};
        for (int i = 0; i < links.length; i++) {
            // The confirm activity stays the test's handle, so each edit intent is only read with
            // nextStarted and never opened; the next link is clicked on the same screen.
            confirm.findViewById(links[i]).findViewById(R.id.btn).performClick();
            Intent edit = AppDriver.nextStarted();
            assertEquals(steps[i], edit.getSerializableExtra("fragment"));
            // Each step must also receive a true BOOLEAN flag inside its DATA bundle.
            assertTrue(edit.getBundleExtra("DATA").getBoolean("BOOLEAN"));
        }

        confirm.findViewById(R.id.btnYes).performClick();
        // A one-element array lets the lambda keep the intent it found; the wait repeats until
        // some intent is started or the limit passes.
        Intent[] spin = {null};
        AppDriver.waitFor(() -> (spin[0] = AppDriver.nextStarted()) != null, 20000);
        assertEquals(SpinActivity.class.getName(), spin[0].getComponent().getClassName());
        // Logging in as the friend yields its userId. Its received tournament invitations must
        // then hold one named tourneyName.
        String friend = AppDriver.login(friendName + "@example.test", "password").getAsJsonObject("user").get("userId").getAsString();
        assertTrue(SocialScreens.holds(AppDriver.post("/fs/api/get_all_invitations", "userId", friend)
                .getAsJsonObject("received").getAsJsonArray("tournamentInvitations"), "name", tourneyName));
    }

    @Test
    public void anNflPropBetTakesTheOverUnderTypeTheServerOffers() {
        Activity name = nameStep("bettor" + System.nanoTime());
        ((EditText) name.findViewById(R.id.FSCPentrpwd)).setText("Props");
        name.findViewById(R.id.btnContinue).performClick();
        SocialScreens.rowWith(AppDriver.next(20000).getWindow().getDecorView(), "NFL Football").performClick();
        Activity propBet = AppDriver.next(20000);
        // Here the NFL pick leads straight to the tourney-type screen.
        assertTrue(SocialScreens.shown(propBet) instanceof TourneyTypeFragment);
        // These lookups click nothing; they only require both the Classic and Prop Bet rows to be
        // on screen.
        SocialScreens.rowWith(propBet.getWindow().getDecorView(), "Classic");
        SocialScreens.rowWith(propBet.getWindow().getDecorView(), "Prop Bet");
        // The prop-bet row moves on once the league status with its types has loaded.
        Intent[] dateAndTime = {null};
        // The click on row2 is repeated inside the wait until an intent is started, because clicks
        // made before the league data is in start nothing.
        AppDriver.waitMoving(() -> {
            propBet.findViewById(R.id.row2).performClick();
            return (dateAndTime[0] = AppDriver.nextStarted()) != null;
        }, 20000);
        // The captured intent is opened to get the date-and-time activity, whose first row leads
        // to the fee screen.
        Activity fee = pickFirst(AppDriver.open(dateAndTime[0]), R.id.recycler);
        SocialScreens.rowWith(fee.getWindow().getDecorView(), "100").performClick();
        Activity confirm = AppDriver.next(20000);
        // The confirm screen must show the Over/Under Fantasy type for the prop-bet choice.
        SocialScreens.rowWith(confirm.getWindow().getDecorView(), "Over/Under Fantasy");
        // The tourney is created with that type, and its spin screen opens on it.
        confirm.findViewById(R.id.btnYes).performClick();
        Intent[] spin = {null};
        AppDriver.waitFor(() -> (spin[0] = AppDriver.nextStarted()) != null, 20000);
        // The spin intent carries the GameData in its DATA bundle; the current tournament game's
        // type must be prop_bet_pari.
        assertEquals("prop_bet_pari", ((GameData) spin[0].getBundleExtra("DATA").getSerializable("EXTRA_GAME_DATA"))
                .getCurrentTournamentGame().getType());
    }

    @Test
    public void anEmptyNameIsRefused() {
        Activity name = nameStep("buddy" + System.nanoTime());
        // Continue is pressed without any text being set in the name field.
        name.findViewById(R.id.btnContinue).performClick();
        // The refusal text is looked up with a null root, not a screen's decor view.
        SocialScreens.rowWith(null, "Please enter a name for your tourney.");
        // No activity may start after the refusal.
        assertNull(AppDriver.nextStarted());
    }
}
