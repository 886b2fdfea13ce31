package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v5.RegisterPromptDialog;
import v5.RewardDialog;

/** E2: the links home follows: a friend's invitation for a guest, and the welcome after sign-up. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeepLinkTest {

    /** Opens a link from outside as the system does: in the activity the manifest's filters name. */
    static Activity openLink(String link) {
        ResolveInfo info = resolve(link);
        return AppDriver.open(view(link).setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** The activity the system opens a link from outside in. */
    private static ResolveInfo resolve(String link) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view(link), PackageManager.MATCH_DEFAULT_ONLY);
    }

    private static void storeGuest() {
        String guest = AppDriver.post("/fs/register_guest", "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        ModelManager.get().getUserModel().putUserId(guest);
        AppDriver.prepare();
    }

    @Test
    public void guestOpeningAFriendsInvitationIsAskedToRegister() {
        String sharing = AppDriver.post("/fs/api/get_sharing_url", "userId", AppDriver.login("demo@example.com", "password")
                .getAsJsonObject("user").get("userId").getAsString()).get("sharingURL").getAsString();
        storeGuest();
        // The server's invite link, on the host the app's backend has.
        Activity splash = openLink("https://api.service.example" + Uri.parse(sharing).getPath());
        assertTrue(splash instanceof SplashActivity);
        MainActivity main = AppDriver.follow(splash, MainActivity.class, 20000);
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, RegisterPromptDialog.class) != null, 20000);
    }

    @Test
    public void theAppsOwnLinkStartsTheApp() {
        assertEquals(SplashActivity.class.getName(), resolve("fantasyspin://friends").activityInfo.name);
    }

    @Test
    public void memberJustRegisteredGetsTheWelcomeReward() {
        AppDriver.storeNewMember("Fresh" + System.nanoTime() % 100000000);
        AppDriver.startApp(MainActivity.class);
        // What sign-up leaves for home, after the start: a new member, then home started.
        ModelManager.get().getUserModel().putNewUser(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RewardDialog[] welcome = {null};
        AppDriver.waitMoving(() -> (welcome[0] = AppDriver.shownDialog(main, RewardDialog.class)) != null, 20000);
        welcome[0].getDialog().findViewById(R.id.FSTKNcollectbtn).performClick();
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, RewardDialog.class) == null, 10000);
        // The link is followed once.
        assertNull(ModelManager.get().getUserModel().getNewUser() ? "still new" : null);
    }
}
