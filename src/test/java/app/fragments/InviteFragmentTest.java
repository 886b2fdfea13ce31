/*
 * Checks the invitations page against the server. Before the app starts, a crew owner invites the
 * app's member to a crew, and that member sends a friend request to another registered member. The
 * page is opened directly in FragmentSwitchActivity with the Invite screen. Accepting the crew row
 * through its dialog must add the member to the crew. Cancelling the request on the sent tab must
 * drop it from the member's sent friend invitations. Both outcomes are checked by polling the
 * server.
 */
package app.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.SocialScreens;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The invitations page: a crew invitation received is accepted, a friend request sent is cancelled. */
@RunWith(RobolectricTestRunner.class)
// The screens' placeholder layouts stack every view; a tall screen leaves their lists room.
@Config(qualifiers = "h2000dp")
public class InviteFragmentTest {

    /**
     * Registers a member by posting name, email, password and platform, and returns the userId
     * from the reply's user object.
     */
    private static String register(String name) {
        return AppDriver.post("/fs/register_member", "name", name, "email", name + "@example.test", "password", "password",
                "platform", "android").getAsJsonObject("user").get("userId").getAsString();
    }

    @Test
    public void aCrewInviteIsAcceptedAndAFriendRequestSentIsCancelled() {
        String otherName = "asked" + System.nanoTime();
        String other = register(otherName);
        String owner = register("captain" + System.nanoTime());
        String me = AppDriver.storeNewMember("invited" + System.nanoTime());
        String crewName = "Crew " + (System.nanoTime() % 100000);
        // The new crew's id is read from the reply's crew object; the invite and the membership
        // check both use it.
        String crewId = AppDriver.post("/fs/api/create_crew", "userId", owner, "name", crewName)
                .getAsJsonObject("crew").get("_id").getAsString();
        AppDriver.post("/fs/api/invite_member", "crewId", crewId, "userId", owner, "invitee", me);
        AppDriver.post("/fs/api/invite_friend", "userId", me, "invitee", other);
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);

        // Nothing in the app opens the invitations page; it is opened here as its screen.
        Activity invites = AppDriver.open(new Intent(main, FragmentSwitchActivity.class)
                .putExtras(FragmentSwitchActivity.buildArguments(FragmentScreen.Invite, new Bundle())));
        assertTrue(SocialScreens.shown(invites) instanceof InviteFragment);
        // The crew row is matched by its name followed by " Crew".
        SocialScreens.rowWith(invites.getWindow().getDecorView(), crewName + " Crew").performClick();
        // button1 is the dialog's positive button, which accepts the crew invitation.
        SocialScreens.inDialog(android.R.id.button1).performClick();
        // The server is polled until the crew's members hold one whose id is this member.
        AppDriver.waitFor(() -> SocialScreens.holds(AppDriver.post("/fs/api/get_crew_members", "crewId", crewId)
                .getAsJsonObject("crew").getAsJsonArray("members"), "id", me), 20000);

        invites.findViewById(R.id.FSinvsenttab).performClick();
        // The cancel control is looked up near the row showing the other member's name, on the
        // sent tab opened just above.
        SocialScreens.near(SocialScreens.rowWith(invites.getWindow().getDecorView(), otherName), R.id.tvCancel).performClick();
        // The wait ends once the member's sent friend invitations no longer hold one to the other
        // member.
        AppDriver.waitFor(() -> !SocialScreens.holds(AppDriver.post("/fs/api/get_all_invitations", "userId", me)
                .getAsJsonObject("sent").getAsJsonArray("friendInvitations"), "invitee", other), 20000);
    }
}
