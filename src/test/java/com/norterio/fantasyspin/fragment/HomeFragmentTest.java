/*
 * Starts home as a stored user and checks where each cell, nav icon and widget leads by the intent
 * it starts. opened clicks a view and returns the next started intent, and assertOpens compares
 * its component class and its "fragment" extra with the expected FragmentScreen. startHome waits
 * for the widget text and then discards one started intent, so each later opened call sees only
 * the intent its own click starts. Other tests cover the friends and crews page, the sign-up
 * prompts a guest gets, and declining a friends' tourney invite that was created on the server.
 */
package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.PlayNowActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.activitys.TokenRedeemActivity;
import com.norterio.fantasyspin.dialog.CareerDialog;
import com.norterio.fantasyspin.dialog.NotificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.fragments.FragmentScreen;
import dialogs.SettingsDialog;

/** J6: the home hub, its profile strip, cells, widgets and nav bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Clicks the view and returns the intent of the screen it starts. */
    static Intent opened(View view) {
        // A short idle before the click, to let the screen settle first.
        AppDriver.idleFor(100);
        view.performClick();
        Intent[] next = {null};
        // Polls until a started intent is reported. If none comes within the limit, next[0] stays
        // null and callers fail when they read it.
        AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null, 10000);
        return next[0];
    }

    /**
     * When screen is null, only the activity class is checked (the daily spin widget starts its
     * own activity with no screen extra).
     */
    static void assertOpens(View view, Class<?> activity, FragmentScreen screen) {
        Intent intent = opened(view);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        if (screen != null) {
            // FragmentScreen is an enum, so the extra read back must equal the expected constant.
            assertEquals(screen, intent.getSerializableExtra("fragment"));
        }
    }

    static MainActivity startHome(String email) {
        AppDriver.storeUser(email);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // The widgets come with the info the home screen asks for on resume.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("Daily Spin"), 20000);
        // Discards whatever home started on resume, so the next opened call is not handed that
        // intent.
        AppDriver.nextStarted();
        return main;
    }

    @Test
    public void homeShowsTheProfileAndEachButtonOpensWhatItNames() {
        MainActivity main = startHome("demo@example.com");
        List<String> texts = AppDriver.visibleTexts(main);
        // Checks presence only; order and any other texts on screen do not matter.
        assertTrue(texts.containsAll(List.of("demo", "Spin Lineups", "My Tourneys", "Wallet", "Friends & Crews", "Leaderboard")));

        assertOpens(main.findViewById(R.id.FSHOMEspinLineupsbtn), PlayNowActivity.class, FragmentScreen.PlayNow);
        assertOpens(main.findViewById(R.id.FSHOMEmytourneybtn), FragmentSwitchActivity.class, FragmentScreen.MyTournament);
        assertOpens(main.findViewById(R.id.btnWallet), FragmentSwitchActivity.class, FragmentScreen.WalletSelect);
        assertOpens(main.findViewById(R.id.FSHOMEgetfreechipsbtn), StoreActivity.class, FragmentScreen.GetFreeChips);
        assertOpens(main.findViewById(R.id.FSHOMledrbrdbtn), FragmentSwitchActivity.class, FragmentScreen.LeaderBoard);
        assertOpens(main.findViewById(R.id.FSHOMEuserprofilebtn), FragmentSwitchActivity.class, FragmentScreen.Profile);
        assertOpens(main.findViewById(R.id.inAppBanner), FragmentSwitchActivity.class, FragmentScreen.Store);
        // The partner button is checked only for a view action, with no component compared.
        assertEquals(Intent.ACTION_VIEW, opened(main.findViewById(R.id.FSHOMEpartnerbtn)).getAction());
        assertOpens(main.findViewById(R.id.FSHOMEredeemtknbtn), FragmentSwitchActivity.class, FragmentScreen.RedeemToken);

        // The nav bar's balances and icons.
        assertOpens(main.findViewById(R.id.btnTicket), StoreActivity.class, FragmentScreen.Store);
        assertOpens(main.findViewById(R.id.FSHOMECHIPBALicon), StoreActivity.class, FragmentScreen.GetFreeChips);
        assertOpens(main.findViewById(R.id.FSHOMETKNBALicon), TokenRedeemActivity.class, FragmentScreen.RedeemToken);
        // Notifications, settings and career open dialogs on home rather than new screens, so each
        // one is waited for as a shown dialog.
        main.findViewById(R.id.FSHOMENotifyicon).performClick();
        AppDriver.waitFor(() -> AppDriver.shownDialog(main, NotificationDialog.class) != null, 10000);
        main.findViewById(R.id.FSHOMEsettingsicon).performClick();
        AppDriver.waitFor(() -> AppDriver.shownDialog(main, SettingsDialog.class) != null, 10000);
        main.findViewById(R.id.FSHOMEcareerbtn).performClick();
        AppDriver.waitFor(() -> AppDriver.shownDialog(main, CareerDialog.class) != null, 10000);
    }

    @Test
    public void friendsAndCrewsPageAndWidgetsOpenTheirScreens() {
        MainActivity main = startHome("riley@example.com");
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        // Tapping friends and crews swaps home's list for the crew layout in place.
        AppDriver.waitMoving(() -> main.findViewById(R.id.layoutCrew).getVisibility() == View.VISIBLE, 5000);
        assertOpens(main.findViewById(R.id.FSFCfriends), FragmentSwitchActivity.class, FragmentScreen.Friends);
        assertOpens(main.findViewById(R.id.FSFCcrews), FragmentSwitchActivity.class, FragmentScreen.YourCrews);
        // Back returns to the main page.
        main.onBackPressed();
        AppDriver.waitMoving(() -> main.findViewById(R.id.layoutList).getVisibility() == View.VISIBLE, 5000);

        View widgets = main.findViewById(R.id.widgetContainer);
        assertOpens(buttonOf(widgets, "WATCH"), FragmentSwitchActivity.class, FragmentScreen.WatchVideo);
        assertOpens(buttonOf(widgets, "SHOP"), FragmentSwitchActivity.class, FragmentScreen.Shop);
        // The daily spin widget opens its own activity, with no screen extra checked.
        assertOpens(buttonOf(widgets, "SPIN"), DailyFreeSpinActivity.class, null);
    }

    @Test
    public void guestIsAskedToSignUpForCrewsAndRedeemingTokens() {
        // A guest made through register_guest, whose id is stored as the app's user.
        String guest = AppDriver.post("/fs/register_guest", "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        com.norterio.fantasyspin.data.ModelManager.get().getUserModel().putUserId(guest);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("Daily Spin"), 20000);
        // Discards the intent started on resume, as startHome does.
        AppDriver.nextStarted();
        // Redeeming asks for a profile first; a guest has none and signs up.
        assertOpens(main.findViewById(R.id.FSHOMEredeemtknbtn), com.norterio.fantasyspin.activitys.SignUpActivity.class, null);
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        AppDriver.idleFor(500);
        main.findViewById(R.id.FSFCcrews).performClick();
        // For a guest, crews gives the become-member alert instead of a screen, so no intent may
        // have started.
        AppDriver.waitMoving(() -> AppDriver.dialogTexts().contains(main.getString(R.string.alert_become_member)), 5000);
        assertEquals(null, AppDriver.nextStarted());
    }

    @Test
    public void tourneyInvitationIsDeclinedFromTheFriendsPage() throws Exception {
        String member = AppDriver.storeNewMember("Inv" + System.nanoTime() % 100000000);
        String demo = AppDriver.login("demo@example.com", "password").getAsJsonObject("user").get("userId").getAsString();
        // The date one day and four hours ahead, in the default time zone. At 22:00 on the 10th
        // this gives the 12th, so the game key can name a day after today.
        String tomorrow = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(System.currentTimeMillis() + 86400000L + 4 * 3600000L);
        // The JSON is built by string concatenation, with the ids and date inserted as they are.
        String body = "{\"userId\":\"" + demo + "\",\"friends\":[\"" + member + "\"],\"gameKey\":\"nfl_" + tomorrow
                + "\",\"gameType\":\"standard\",\"fee\":0,\"name\":\"Home invite\"}";
        // Posted directly with OkHttp as a JSON body; try-with-resources closes the response.
        try (okhttp3.Response created = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppDriver.server().url() + "/fs/api/create_friend_tournament")
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json"))).build()).execute()) {
            // The server answers "result":1 when the tourney is created.
            assertTrue(created.body().string().contains("\"result\":1"));
        }
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEFandCbtn).performClick();
        View[] decline = {null};
        // Waits until the invite row with its decline button appears on the friends and crews
        // page.
        AppDriver.waitMoving(() -> (decline[0] = main.findViewById(R.id.btnDecline)) != null, 20000);
        // A friends' tourney's row names its inviter.
        assertTrue(AppDriver.visibleTexts(main).containsAll(List.of("1 tourney invites", "demo")));
        decline[0].performClick();
        // Done only when the server holds no tournament invitations for the member and the decline
        // button has left the screen.
        AppDriver.waitMoving(() -> AppDriver.post("/fs/api/get_all_invitations", "userId", member)
                .getAsJsonObject("received").getAsJsonArray("tournamentInvitations").size() == 0
                && main.findViewById(R.id.btnDecline) == null, 20000);
    }

    /** The button of the widget whose action reads the text. */
    static View buttonOf(View container, String action) {
        // The container must be a ViewGroup, or this cast throws ClassCastException.
        android.view.ViewGroup group = (android.view.ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            View widget = group.getChildAt(i);
            android.widget.TextView label = widget.findViewById(R.id.tvAction);
            // contentEquals compares the label's characters with the action text, whatever
            // CharSequence the label holds.
            if (label != null && action.contentEquals(label.getText())) {
                return widget.findViewById(R.id.button);
            }
        }
        // No widget reads the action, so the test fails here with its name.
        throw new AssertionError("no widget " + action);
    }
}
