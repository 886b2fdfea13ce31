/*
 * Robolectric tests that drive the real home screen against the backend through AppDriver. Each
 * test registers a fresh member, builds a crew and a crew tournament that invite that member, then
 * opens the friends-and-crews screen and acts on the invitation's row. Accepting goes through a
 * dialog that waits for FriendModel to load the tourney and its games, then starts SpinActivity
 * while the invitation remains. Declining from the row removes the invitation on the server. Waits
 * poll for up to 20000 ms.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.SocialScreens;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.data.FriendModel;
import com.norterio.fantasyspin.data.ModelManager;
import com.grasea.grandroid.mvp.model.ModelProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A crew tourney invitation on home: accepted through its dialog, or declined from its row. */
@RunWith(RobolectricTestRunner.class)
// The screens' placeholder layouts stack every view; a tall screen leaves their lists room.
@Config(qualifiers = "h2000dp")
public class TournamentInvitationContractTest {

    /** A crew of a new owner with the invited user, and a tourney of it; returns the invitation id. */
    private static String inviteToCrewTourney(String invitee, String crewName) {
        // A new owner is registered on each call; System.nanoTime in the name and email keeps
        // these unique across runs.
        String owner = AppDriver.post("/fs/register_member", "name", "host" + System.nanoTime(), "email",
                "host" + System.nanoTime() + "@example.test", "password", "password", "platform", "android")
                .getAsJsonObject("user").get("userId").getAsString();
        String crewId = AppDriver.post("/fs/api/create_crew", "userId", owner, "name", crewName)
                .getAsJsonObject("crew").get("_id").getAsString();
        // The invitee is invited and accepts before the tournament is created, so they are already
        // a crew member when it exists.
        AppDriver.post("/fs/api/invite_member", "crewId", crewId, "userId", owner, "invitee", invitee);
        AppDriver.post("/fs/api/accept_crew_invitation", "crewId", crewId, "userId", invitee);
        // Takes the first available mlb game; with an empty games array, get(0) throws and the
        // setup fails.
        String gameKey = AppDriver.post("/fs/api/get_crew_available_games", "league", "mlb")
                .getAsJsonArray("games").get(0).getAsJsonObject().get("key").getAsString();
        // The created tournament's _id is returned and is later matched against tournamentId in
        // the invitation list.
        return AppDriver.post("/fs/api/create_crew_tournament", "userId", owner, "crewId", crewId, "name", crewName + " cup",
                "gameKey", gameKey, "fee", "100").getAsJsonObject("tournament").get("_id").getAsString();
    }

    private static boolean stillInvited(String userId, String tournamentId) {
        // True while the user's received tournamentInvitations still hold an entry whose
        // tournamentId equals the given id.
        return SocialScreens.holds(AppDriver.post("/fs/api/get_all_invitations", "userId", userId)
                .getAsJsonObject("received").getAsJsonArray("tournamentInvitations"), "tournamentId", tournamentId);
    }

    private static MainActivity home() {
        // Sound effects are turned off in the stored settings before the activity starts.
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        return AppDriver.startApp(MainActivity.class);
    }

    @Test
    public void acceptingOpensTheSpinOfTheTourney() {
        String me = AppDriver.storeNewMember("guestof" + System.nanoTime());
        // The modulo keeps the name short but varied, since the row is found by this text; for
        // example, a nanoTime of 123456789012 gives "Cup 89012".
        String crewName = "Cup " + (System.nanoTime() % 100000);
        String tourneyId = inviteToCrewTourney(me, crewName);
        MainActivity main = home();
        // Opens the friends-and-crews screen and waits until the crew list is shown before
        // searching it for the row.
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.FSFCcrews).isShown(), 20000);
        // Finds the row that shows the crew name, then taps the accept button next to it.
        SocialScreens.near(SocialScreens.rowWith(main.getWindow().getDecorView(), crewName), R.id.btnAccept).performClick();
        SocialScreens.inDialog(R.id.btnAccept);
        FriendModel loaded = ModelProxy.reflect(FriendModel.class);
        // The accept in the dialog is tapped only once the model holds this very tourney and the
        // available games, so the spin has the data it needs.
        AppDriver.waitFor(() -> loaded.getCrewTournament() != null && tourneyId.equals(loaded.getCrewTournament().get_id())
                && loaded.getCrewAvailableGames() != null, 20000);
        SocialScreens.inDialog(R.id.btnAccept).performClick();
        // A one-element array, because the lambda can capture only effectively final locals; it
        // carries the intent out of the wait.
        Intent[] spin = {null};
        AppDriver.waitFor(() -> (spin[0] = AppDriver.nextStarted()) != null, 20000);
        assertEquals(SpinActivity.class.getName(), spin[0].getComponent().getClassName());
        // Accepting opens the spin but leaves the invitation pending on the server.
        assertTrue(stillInvited(me, tourneyId));
    }

    @Test
    public void decliningFromHomeEndsTheInvitation() {
        String me = AppDriver.storeNewMember("refuser" + System.nanoTime());
        String crewName = "Cup " + (System.nanoTime() % 100000);
        String tourneyId = inviteToCrewTourney(me, crewName);
        // Checked first, so the later false can only come from the decline.
        assertTrue(stillInvited(me, tourneyId));
        MainActivity main = home();
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.FSFCcrews).isShown(), 20000);
        SocialScreens.near(SocialScreens.rowWith(main.getWindow().getDecorView(), crewName), R.id.btnDecline).performClick();
        // The server drops the invitation asynchronously, so the test polls before asserting.
        AppDriver.waitFor(() -> !stillInvited(me, tourneyId), 20000);
        assertFalse(stillInvited(me, tourneyId));
    }
}
