/*
 * Pushes messages straight into FantasySpinMessagingService and checks the notification it posts
 * and where tapping it leads. push() builds the service, hands it one message and returns the
 * first notification recorded by Robolectric's notification manager. The tap is replayed by
 * building SplashActivity from the notification's saved intent and following it to MainActivity.
 * The last test delivers an offerwall message while home is open and expects the reward dialog to
 * appear.
 */
package com.norterio.fantasyspin.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v5.RegisterPromptDialog;
import dialogs.TaskRewardDialog;

/** E1: a push message becomes a notification whose tap starts the app and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class FantasySpinMessagingServiceTest {

    /** The notification that the push message shows. */
    private static Notification push(RemoteMessage.Builder message) {
        // The service is built and given the message directly, without any broadcast. The first
        // recorded notification is taken to be the one this message produced.
        Robolectric.setupService(FantasySpinMessagingService.class).onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void pushShowsANotificationWhoseTapReachesHome() {
        // The remainder keeps the suffix to at most eight digits, so each run stores a new member.
        AppDriver.storeNewMember("Push" + System.nanoTime() % 100000000);
        // The message comes while the app runs.
        AppDriver.startApp(MainActivity.class);
        Notification notification = push(new RemoteMessage.Builder("fs")
                .addData("title", "You won!").addData("message", "Collect your winnings.")
                .addData("type", "tournament").addData("dialog", "1"));
        assertEquals("You won!", notification.extras.getString(Notification.EXTRA_TITLE));
        // From Android 8.0 a notification shows only on a channel that the app has made.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the notification names must exist in the manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The saved intent is what the tap would launch: SplashActivity, carrying the message's
        // "dialog" value as an extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("dialog"));

        // Starting the splash screen from that intent must end at MainActivity within the wait
        // limit.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        AppDriver.follow(splash, MainActivity.class, 20000);
    }

    @Test
    public void aPushTapIsNoInvitationForAGuest() {
        // A guest registered on the server becomes the current user. AppDriver.prepare then
        // readies the app without storing a member.
        String guest = AppDriver.post("/fs/register_guest", "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        ModelManager.get().getUserModel().putUserId(guest);
        AppDriver.prepare();
        Intent tap = shadowOf(push(new RemoteMessage.Builder("fs").addData("title", "Tonight")).contentIntent).getSavedIntent();
        MainActivity main = AppDriver.follow(Robolectric.buildActivity(SplashActivity.class, tap).setup().get(), MainActivity.class, 20000);
        // "Daily Spin" on screen is taken as the sign that home has loaded. The pause after it
        // lets any dialog that was going to open appear.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("Daily Spin"), 20000);
        AppDriver.idleFor(1000);
        // For a guest, the tap stores no invitation and opens no register prompt.
        assertEquals("", ModelManager.get().getInvitation());
        assertNull(AppDriver.shownDialog(main, RegisterPromptDialog.class));
    }

    @Test
    public void taskRewardPushAtHomeShowsTheReward() {
        String userId = AppDriver.storeNewMember("Task" + System.nanoTime() % 100000000);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // An offer is completed while home shows: the server holds the task reward (and, collected, a win).
        AppDriver.post("/stand-in/notices", "userId", userId);
        AppDriver.post("/fs/api/collect_all_winning_rewards", "userId", userId);
        Robolectric.setupService(FantasySpinMessagingService.class).onMessageReceived(new RemoteMessage.Builder("fs")
                .addData("title", "Task reward").addData("type", "offerwall").addData("dialog", "9").build());
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, TaskRewardDialog.class) != null, 20000);
        // The reward dialog must carry 500 chips in its "CHIPS" argument, the amount the test
        // expects the server to hold for this member.
        assertEquals(500, AppDriver.shownDialog(main, TaskRewardDialog.class).requireArguments().getInt("CHIPS"));
    }
}
