/*
 * Tests the first screen of a new install: its sign-in choices, the how-to-play screen, the Google
 * sign-in request, sign-in with a Facebook or Google account already known to the server, and the
 * error shown when Facebook login fails. The account tests register a member on the server with a
 * unique social id. They then call LoginActivity's detail-response callbacks directly with what
 * the sign-in would hand over, and check the stored user id once home opens.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J1: the login screen of a new install and its choices. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void newInstallShowsTheChoicesAndHowToPlayOpens() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // All three choices must appear among the screen's visible texts.
        assertTrue(AppDriver.visibleTexts(login).containsAll(java.util.List.of("Sign in with Google", "Log in", "Sign up")));

        login.findViewById(R.id.ivHowToPlay).performClick();
        Activity howToPlay = AppDriver.next(20000);
        assertTrue(howToPlay instanceof HowToPlayActivity);
        assertTrue(AppDriver.visibleTexts(howToPlay).contains("HOW TO PLAY"));
    }

    @Test
    public void googleButtonAsksGoogleForTheAccount() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        login.findViewById(R.id.FSGoogleloginbtn).performClick();
        // The sign-out that runs first completes on the main looper, then the sign-in is asked.
        // The list of starts for result also holds the plain starts before it (request code -1).
        ShadowActivity.IntentForResult[] request = {null};
        // Reads the shadow's for-result starts one by one, keeping the first with a real request
        // code.
        AppDriver.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
            if (started != null && started.requestCode != -1) {
                request[0] = started;
            }
            return request[0] != null;
        }, 20000);
        // The request must use RC_SIGN_IN and target Google's sign-in activity, matched by the end
        // of its class name.
        assertEquals(BaseActivity.RC_SIGN_IN, request[0].requestCode);
        assertTrue(request[0].intent.getComponent().getClassName().endsWith("SignInHubActivity"));
    }

    @Test
    public void facebookAccountKnownToTheServerReachesHome() throws Exception {
        // nanoTime makes the Facebook id unique, so each run registers a new member; the name is
        // built from the id's hash.
        String fbId = "fb-known-" + System.nanoTime();
        String userId = AppDriver.post("/fs/register_member", "name", "Fb" + fbId.hashCode(), "email", fbId + "@example.test",
                "fbId", fbId, "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // Calls the profile-detail callback directly, with a token that has already been made
        // current, so no Facebook login screen is involved.
        login.onFacebookDetailResponse(facebookToken(fbId), new JSONObject().put("id", fbId)
                .put("name", "Known Friend").put("email", fbId + "@example.test"), null);

        AppDriver.follow(login, MainActivity.class, 20000);
        assertEquals(userId, ModelManager.get().getUserModel().getUserId());
    }

    @Test
    public void googleAccountKnownToTheServerReachesHome() {
        String googleId = "g-known-" + System.nanoTime();
        String email = "g" + System.nanoTime() + "@example.test";
        // The remainder keeps the name short: for example, nanoTime 1234567890123 % 1000000 gives
        // G890123.
        String userId = AppDriver.post("/fs/register_member", "name", "G" + System.nanoTime() % 1000000, "email", email,
                "googleId", googleId, "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // What the app hands on once Google has signed the account in and given its id.
        login.onGoogleAccountDetailResponse(googleId, "Known Player", new android.accounts.Account(email, "com.google"));

        AppDriver.follow(login, MainActivity.class, 20000);
        assertEquals(userId, ModelManager.get().getUserModel().getUserId());
    }

    @Test
    public void facebookErrorIsShown() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // Calls the Facebook callback's error handler directly, with a network FacebookException.
        login.getRegisterCallback().onError(new FacebookException("network"));
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Facebook login error."), 20000);
    }

    /** The token the Facebook SDK makes current when its login succeeds. */
    private static AccessToken facebookToken(String fbUserId) {
        // Builds a token for fbUserId with the SDK's application id, leaving the remaining fields
        // null.
        AccessToken token = new AccessToken("token-" + fbUserId, FacebookSdk.getApplicationId(), fbUserId,
                null, null, null, null, null, null, null);
        // Makes it the current token, as a successful login would, and checks that it is set.
        AccessToken.setCurrentAccessToken(token);
        assertNotNull(AccessToken.getCurrentAccessToken());
        return token;
    }
}
