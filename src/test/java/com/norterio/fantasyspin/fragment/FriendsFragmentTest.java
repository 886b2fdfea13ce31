/*
 * Opens the friends page from home and checks its actions against the test server: accepting a
 * request, inviting the new friend to a crew, removing them, sharing the invite link and searching
 * with no match. openFriends goes to the friends and crews page, taps friends, and returns the
 * activity shown once its fragment is a FriendsFragment. Members, crews and requests are set up
 * through AppDriver.post, and results are read back the same way, with isFriend checking
 * get_friends.
 */
package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.SocialScreens;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friends page from home: a request accepted, the friend invited to a crew and removed; the invite link. */
@RunWith(RobolectricTestRunner.class)
// The screens' placeholder layouts stack every view; a tall screen leaves their lists room.
@Config(qualifiers = "h2000dp")
public class FriendsFragmentTest {

    /**
     * The friends array from get_friends for the user, as the server holds it.
     */
    private static JsonArray friendsOf(String userId) {
        return AppDriver.post("/fs/api/get_friends", "userId", userId).getAsJsonArray("friends");
    }

    /**
     * True only for an entry whose id matches and whose isFriend flag is true, so an entry listed
     * with isFriend false does not count.
     */
    private static boolean isFriend(String userId, String friendId) {
        for (var e : friendsOf(userId)) {
            var m = e.getAsJsonObject();
            if (friendId.equals(m.get("id").getAsString()) && m.get("isFriend").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static Activity openFriends() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        // The crews button being shown means home has switched to its friends and crews page.
        AppDriver.waitFor(() -> main.findViewById(R.id.FSFCcrews).isShown(), 20000);
        main.findViewById(R.id.FSFCfriends).performClick();
        Activity friends = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(friends) instanceof FriendsFragment);
        return friends;
    }

    @Test
    public void aRequestAcceptedMakesAFriendWhoIsInvitedToACrewThenRemoved() {
        String palName = "pal" + System.nanoTime();
        // Two members are stored; the request goes from pal to me, so the page opened afterwards
        // has a request row to accept.
        String pal = AppDriver.storeNewMember(palName);
        String me = AppDriver.storeNewMember("friendly" + System.nanoTime());
        // Keeps the crew name short: a nanoTime ending in 123456789 gives "Crew 56789".
        String crewName = "Crew " + (System.nanoTime() % 100000);
        String crewId = AppDriver.post("/fs/api/create_crew", "userId", me, "name", crewName)
                .getAsJsonObject("crew").get("_id").getAsString();
        AppDriver.post("/fs/api/invite_friend", "userId", pal, "invitee", me);
        Activity friends = openFriends();

        SocialScreens.rowWith(friends.getWindow().getDecorView(), "FRIEND REQUESTS");
        // The request row's btn accepts the request.
        SocialScreens.rowWith(friends.getWindow().getDecorView(), palName).findViewById(R.id.btn).performClick();
        // Acceptance is checked both ways: me must list pal, and pal must list me.
        AppDriver.waitFor(() -> isFriend(me, pal), 20000);
        assertTrue(isFriend(pal, me));
        SocialScreens.gone(friends.getWindow().getDecorView(), "FRIEND REQUESTS");

        // The friend's row opens their detail: the user's crews, each with an invite button.
        SocialScreens.rowWith(friends.getWindow().getDecorView(), palName).performClick();
        Activity detail = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(detail) instanceof CrewMembersFragment);
        // Each crew row in the friend's detail has an invite button, which asks for confirmation
        // before sending.
        SocialScreens.rowWith(detail.getWindow().getDecorView(), crewName).findViewById(R.id.btn).performClick();
        SocialScreens.inDialog(R.id.btnYes).performClick();
        // Waits until pal's received crewInvitations hold an entry whose crewId is the crew just
        // made.
        AppDriver.waitFor(() -> SocialScreens.holds(AppDriver.post("/fs/api/get_all_invitations", "userId", pal)
                .getAsJsonObject("received").getAsJsonArray("crewInvitations"), "crewId", crewId), 20000);

        // Removing the friend asks first.
        detail.findViewById(R.id.btnRemove).performClick();
        SocialScreens.inDialog(R.id.btnYes).performClick();
        // Removing the friend closes the detail screen, and the friendship is then gone on the
        // server.
        AppDriver.waitFor(detail::isFinishing, 20000);
        assertFalse(isFriend(me, pal));
    }

    @Test
    public void theInviteTabSharesTheUsersLink() {
        String me = AppDriver.storeNewMember("sharer" + System.nanoTime());
        Activity friends = openFriends();
        friends.findViewById(R.id.FSFRNDSivitetab).performClick();
        // Tapping the personal invite link opens the system chooser.
        friends.findViewById(R.id.FSFRNDSinvtabinvperlnk).performClick();
        Intent[] chooser = {null};
        // The chooser wraps the share intent; its text must contain the member's own /share/ path.
        AppDriver.waitFor(() -> (chooser[0] = AppDriver.nextStarted()) != null, 20000);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/share/" + me));
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        AppDriver.storeNewMember("seeker" + System.nanoTime());
        Activity friends = openFriends();
        friends.findViewById(R.id.FSFRNDScontactstab).performClick();
        ((TextView) friends.findViewById(R.id.FSFRNDScontsrchbox)).setText("nobody" + System.nanoTime());
        // Gives the search 1500 ms to answer before the empty text is checked.
        AppDriver.idleFor(1500);
        TextView empty = friends.findViewById(R.id.tv_empty);
        assertTrue(empty.isShown());
        assertEquals("No players match your search", empty.getText().toString());
    }
}
