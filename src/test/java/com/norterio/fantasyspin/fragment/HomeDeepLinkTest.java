package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertNull;

import android.content.Intent;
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

    @Test
    public void guestOpeningAFriendsInvitationIsAskedToRegister() {
        String inviter = AppDriver.login("demo@example.com", "password").getAsJsonObject("user").get("userId").getAsString();
        String guest = AppDriver.post("/fs/register_guest", "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        ModelManager.get().getUserModel().putUserId(guest);
        AppDriver.prepare();
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setData(Uri.parse("https://fantasyspin.example/invite/" + inviter));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        MainActivity main = AppDriver.follow(splash, MainActivity.class, 20000);
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, RegisterPromptDialog.class) != null, 20000);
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
