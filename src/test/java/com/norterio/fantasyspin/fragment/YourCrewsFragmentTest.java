/*
 * Exercises crew management against a live server. Members, friendships, crews and memberships are
 * set up through direct server calls, and the crews screen is opened from home by openYourCrews.
 * The tests then act through the crew screens and dialogs, and afterwards confirm each effect with
 * crewsOf, membersOf or the invitation list. The tall-screen qualifier on the class keeps the
 * stacked placeholder layouts from pushing the lists out of view.
 */
package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.SocialScreens;
import com.norterio.fantasyspin.activitys.CrewDashboardActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Crews from home's crews button: one created, a member removed, the crew deleted. */
@RunWith(RobolectricTestRunner.class)
// The screens' placeholder layouts stack every view; a tall screen leaves their lists room.
@Config(qualifiers = "h2000dp")
public class YourCrewsFragmentTest {

    /**
     * The crews the server lists for a member. A fresh member has none, which the short-name test
     * relies on.
     */
    private static JsonArray crewsOf(String userId) {
        return AppDriver.post("/fs/api/get_user_crews", "userId", userId).getAsJsonArray("crews");
    }

    /**
     * The member array of one crew, as the server reports it. The tests search it by "id" through
     * SocialScreens.holds.
     */
    private static JsonArray membersOf(String crewId) {
        return AppDriver.post("/fs/api/get_crew_members", "crewId", crewId).getAsJsonObject("crew").getAsJsonArray("members");
    }

    /**
     * The friends-and-crews button only reveals the crews button, so that button must be shown
     * before it is clicked. The activity it starts must show YourCrewsFragment.
     */
    private static Activity openYourCrews() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.FSFCcrews).isShown(), 20000);
        main.findViewById(R.id.FSFCcrews).performClick();
        Activity crews = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(crews) instanceof YourCrewsFragment);
        return crews;
    }

    @Test
    public void aCrewCreatedListsItsOwnerAsMemberWhoInvitesAFriend() {
        String palName = "crewpal" + System.nanoTime();
        // The two new members invite each other in both directions so that they count as friends.
        // The app is opened after me is stored, and from then on the test acts as me.
        String pal = AppDriver.storeNewMember(palName);
        String me = AppDriver.storeNewMember("founder" + System.nanoTime());
        AppDriver.post("/fs/api/invite_friend", "userId", pal, "invitee", me);
        AppDriver.post("/fs/api/invite_friend", "userId", me, "invitee", pal);
        // The remainder keeps the suffix to at most five digits, as in "Crew 4271", which makes a
        // name that is unlikely to clash between runs.
        String name = "Crew " + (System.nanoTime() % 100000);
        Activity crews = openYourCrews();
        crews.findViewById(R.id.FSYCnewcrew).performClick();
        Activity create = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(create) instanceof CreateCrewFragment);
        ((EditText) create.findViewById(R.id.et2)).setText(name);
        // The continue button creates the crew and opens its dashboard. rowWith is then used to
        // find the new name there.
        create.findViewById(R.id.btnContinue).performClick();
        Activity dashboard = AppDriver.next(20000);
        assertTrue(dashboard instanceof CrewDashboardActivity);
        SocialScreens.rowWith(dashboard.getWindow().getDecorView(), name);

        // A member created moments ago has only this crew, so the first entry of the list is the
        // one just made.
        JsonObject crew = crewsOf(me).get(0).getAsJsonObject();
        assertTrue(name.equals(crew.get("name").getAsString()));
        assertTrue(SocialScreens.holds(membersOf(crew.get("_id").getAsString()), "id", me));

        // The dashboard's invite button lists the friends; one is invited to the crew.
        dashboard.findViewById(R.id.btnInvite).performClick();
        Activity invite = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(invite) instanceof InviteMemberFragment);
        // The invite screen lists friends, and clicking the button on pal's row sends that friend
        // the crew invitation.
        SocialScreens.rowWith(invite.getWindow().getDecorView(), palName).findViewById(R.id.btn).performClick();
        // The server is polled until pal's received crew invitations include one carrying the
        // crew's name.
        AppDriver.waitFor(() -> SocialScreens.holds(AppDriver.post("/fs/api/get_all_invitations", "userId", pal)
                .getAsJsonObject("received").getAsJsonArray("crewInvitations"), "crewName", name), 20000);
    }

    @Test
    public void aCrewNameTooShortIsRefused() {
        String me = AppDriver.storeNewMember("shorty" + System.nanoTime());
        Activity crews = openYourCrews();
        crews.findViewById(R.id.FSYCnewcrew).performClick();
        Activity create = AppDriver.next(20000);
        ((EditText) create.findViewById(R.id.et2)).setText("ab");
        create.findViewById(R.id.btnContinue).performClick();
        // rowWith with a null root is aimed at the refusal text, which stays on screen because the
        // crew was not created.
        SocialScreens.rowWith(null, "Crew names need at least 3 characters.");
        // Zero crews on the server shows the refusal was not only on screen: nothing was created.
        assertEquals(0, crewsOf(me).size());
    }

    @Test
    public void aMemberLeavesTheCrew() {
        String me = AppDriver.storeNewMember("leaver" + System.nanoTime());
        // The crew belongs to an existing seeded member found by name through idOf, so the
        // signed-in member joins it as an ordinary member.
        String owner = SocialScreens.idOf("riley");
        String crewName = "Crew " + (System.nanoTime() % 100000);
        String crewId = AppDriver.post("/fs/api/create_crew", "userId", owner, "name", crewName)
                .getAsJsonObject("crew").get("_id").getAsString();
        // The invitation and its acceptance both go through the server, so the crew already has
        // two members when the screens open.
        AppDriver.post("/fs/api/invite_member", "crewId", crewId, "userId", owner, "invitee", me);
        AppDriver.post("/fs/api/accept_crew_invitation", "crewId", crewId, "userId", me);

        Activity crews = openYourCrews();
        SocialScreens.rowWith(crews.getWindow().getDecorView(), crewName).performClick();
        Activity dashboard = AppDriver.next(20000);
        // Only the owner has the settings button.
        SocialScreens.rowWith(dashboard.getWindow().getDecorView(), crewName);
        assertFalse(dashboard.findViewById(R.id.btnAdmin).isShown());
        dashboard.findViewById(R.id.btnCrewDetail).performClick();
        // On the crew detail, the owner's row shows no remove control to a member who is not the
        // owner.
        assertFalse(SocialScreens.rowWith(null, "riley").findViewById(R.id.tvRemove).isShown());
        SocialScreens.inDialog(R.id.btnDelete).performClick();
        SocialScreens.inDialog(R.id.tvContent);
        // For a member, the detail's delete button followed by yes in the confirmation ends that
        // member's place in the crew and closes the dashboard. The crew itself stays with its
        // owner, as the two checks below show.
        SocialScreens.inDialog(R.id.btnYes).performClick();
        AppDriver.waitFor(dashboard::isFinishing, 20000);
        assertFalse(SocialScreens.holds(membersOf(crewId), "id", me));
        assertTrue(SocialScreens.holds(membersOf(crewId), "id", owner));
    }

    @Test
    public void theOwnerRenamesTheCrewRemovesAMemberThenDeletesIt() {
        String mateName = "mate" + System.nanoTime();
        String mate = AppDriver.storeNewMember(mateName);
        String me = AppDriver.storeNewMember("owner" + System.nanoTime());
        String crewName = "Crew " + (System.nanoTime() % 100000);
        // Here the signed-in member is the owner, and mate joins through the same
        // invite-and-accept calls on the server.
        String crewId = AppDriver.post("/fs/api/create_crew", "userId", me, "name", crewName)
                .getAsJsonObject("crew").get("_id").getAsString();
        AppDriver.post("/fs/api/invite_member", "crewId", crewId, "userId", me, "invitee", mate);
        AppDriver.post("/fs/api/accept_crew_invitation", "crewId", crewId, "userId", mate);

        Activity crews = openYourCrews();
        SocialScreens.rowWith(crews.getWindow().getDecorView(), crewName).performClick();
        Activity dashboard = AppDriver.next(20000);
        // An owner's dashboard has the settings button used below.
        assertTrue(SocialScreens.shown(dashboard) instanceof CrewDashboardFragment);
        // The owner's settings rename the crew.
        String renamed = crewName + " X";
        dashboard.findViewById(R.id.btnAdmin).performClick();
        ((EditText) SocialScreens.inDialog(R.id.et2)).setText(renamed);
        SocialScreens.inDialog(R.id.btnSave).performClick();
        // The rename is confirmed by polling the server's crew name until it equals the new one.
        AppDriver.waitFor(() -> renamed.equals(AppDriver.post("/fs/api/get_crew_members", "crewId", crewId)
                .getAsJsonObject("crew").get("name").getAsString()), 20000);
        dashboard.findViewById(R.id.btnCrewDetail).performClick();
        View mateRow = SocialScreens.rowWith(null, mateName);
        mateRow.findViewById(R.id.tvRemove).performClick();
        SocialScreens.inDialog(R.id.btnYes).performClick();
        // The mate's removal is confirmed once the server's member list no longer holds the mate's
        // id.
        AppDriver.waitFor(() -> !SocialScreens.holds(membersOf(crewId), "id", mate), 20000);

        // The crew info's delete button asks, then the crew is gone and its dashboard closes.
        SocialScreens.inDialog(R.id.btnDelete).performClick();
        // For the owner, the delete button and its confirmation remove the whole crew, not only a
        // membership, and the dashboard closes.
        SocialScreens.inDialog(R.id.tvContent);
        SocialScreens.inDialog(R.id.btnYes).performClick();
        AppDriver.waitFor(dashboard::isFinishing, 20000);
        // The crew's id must then be gone from the owner's own crew list.
        assertFalse(SocialScreens.holds(crewsOf(me), "_id", crewId));
    }
}
