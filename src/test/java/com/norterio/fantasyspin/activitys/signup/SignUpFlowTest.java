/*
 * Runs the step-by-step sign-up from the login screen: email, user name, birthday, location and,
 * for an email sign-up only, a password. Each step is a separate activity, and the helpers type
 * into a field, tap next and take the activity AppDriver reports as started next. After a full run
 * the account is read back by logging in, or by social_login for a Facebook account. The refusal
 * tests check the message dialog and that no step was started.
 */
package com.norterio.fantasyspin.activitys.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.LoginActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J3: signing up in steps from the login screen, and the steps' refusals. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {

    @Test
    public void fullSignUpCreatesTheMemberAndReachesHome() {
        // The remainder keeps six digits of nanoTime, so the user name is new on each run. The
        // email is derived from it in lower case.
        String name = "Newbie" + System.nanoTime() % 1000000;
        String email = name.toLowerCase() + "@example.test";
        Activity step = startSignUp();
        step = next(step, R.id.FSEYEtxtfield, email, R.id.FSEYEnextbtn);
        step = next(step, R.id.FSCUtxtfield, name, R.id.FSCUnextbtn);
        step = birthdayAndLocation(step);
        // birthdayAndLocation taps next on the location step but does not wait, so the password
        // step is picked up here.
        step = AppDriver.next(20000);
        assertTrue(step instanceof InputPasswordActivity);
        ((EditText) step.findViewById(R.id.FSCPentrpwd)).setText("secret123");
        ((EditText) step.findViewById(R.id.FSCPreentrpwd)).setText("secret123");
        step.findViewById(R.id.FSCPnxtbtn).performClick();

        // Reaching home means the sign-up went through. The asserts below then check what the
        // server stored.
        AppDriver.follow(step, MainActivity.class, 20000);
        JsonObject user = AppDriver.login(email, "secret123").getAsJsonObject("user");
        assertEquals(ModelManager.get().getUserModel().getUserId(), user.get("userId").getAsString());
        assertEquals(name, user.get("name").getAsString());
        // April 7, 1990 is the date set in birthdayAndLocation with month index 3, stored as
        // 1990-04-07.
        assertEquals("1990-04-07", user.get("birthday").getAsString());
        // The first country in the location list is expected to be the United States.
        assertEquals("US", user.get("country").getAsString());
        // A result of 0 for the wrong password shows the login is checked against secret123, not
        // accepted for any password.
        assertEquals(0, AppDriver.login(email, "other-password").get("result").getAsInt());
    }

    @Test
    public void facebookAccountNewToTheServerSignsUpWithoutAPassword() throws Exception {
        String fbId = "fb-new-" + System.nanoTime();
        String name = "Fb" + System.nanoTime() % 1000000;
        String email = name.toLowerCase() + "@example.test";
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // What the Graph "me" request hands back once Facebook has logged the user in.
        AccessToken token = new AccessToken("token-" + fbId, FacebookSdk.getApplicationId(), fbId,
                null, null, null, null, null, null, null);
        // The token is made current before the response is handed over, so the login code finds a
        // logged-in Facebook session.
        AccessToken.setCurrentAccessToken(token);
        // Calls the response handler directly with the JSON the Graph request would return; no
        // network request to Facebook is made.
        login.onFacebookDetailResponse(token, new JSONObject().put("id", fbId).put("name", name).put("email", email), null);

        Activity step = AppDriver.next(20000);
        assertTrue(step instanceof InputEmailActivity);
        // The email step opens pre-filled from the Facebook response.
        assertEquals(email, ((TextView) step.findViewById(R.id.FSEYEtxtfield)).getText().toString());
        step.findViewById(R.id.FSEYEnextbtn).performClick();
        step = AppDriver.next(20000);
        assertEquals(name, ((TextView) step.findViewById(R.id.FSCUtxtfield)).getText().toString());
        step.findViewById(R.id.FSCUnextbtn).performClick();
        // After the location the member is registered: no password step.
        step = birthdayAndLocation(AppDriver.next(20000));
        AppDriver.follow(step, MainActivity.class, 20000);
        // The account is looked up by its Facebook id, and it must be the one the app stored.
        JsonObject user = AppDriver.post("/fs/social_login", "fbId", fbId, "platform", "android").getAsJsonObject("user");
        assertEquals(ModelManager.get().getUserModel().getUserId(), user.get("userId").getAsString());
        assertEquals(email, user.get("email").getAsString());
    }

    // ---- refusals ----

    @Test
    public void takenEmailAndTakenUserNameAreRefused() {
        Activity step = startSignUp();
        ((EditText) step.findViewById(R.id.FSEYEtxtfield)).setText("demo@example.com");
        step.findViewById(R.id.FSEYEnextbtn).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("This email is already registered."), 20000);
        // Null means no next step was started after the refusal.
        assertNull(AppDriver.nextStarted());
        // The button takes one tap in each 2-second window.
        AppDriver.idleFor(2100);

        // The same email screen is reused with a new address, which only goes through because of
        // the wait above.
        step = next(step, R.id.FSEYEtxtfield, "fresh" + System.nanoTime() + "@example.test", R.id.FSEYEnextbtn);
        ((EditText) step.findViewById(R.id.FSCUtxtfield)).setText(AppDriver.login("demo@example.com", "password")
                .getAsJsonObject("user").get("name").getAsString());
        // The name is copied from the existing demo member, so the server refuses it as taken.
        step.findViewById(R.id.FSCUnextbtn).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("This user name is taken."), 20000);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void birthdayIsAskedForBeforeTheNextStep() {
        Activity step = startSignUp();
        step = next(step, R.id.FSEYEtxtfield, "short" + System.nanoTime() + "@example.test", R.id.FSEYEnextbtn);
        step = next(step, R.id.FSCUtxtfield, "Short" + System.nanoTime() % 1000000, R.id.FSCUnextbtn);
        // Next is tapped with the birthday still empty. The message is expected at once, with no
        // wait.
        step.findViewById(R.id.FSSLnextbtn).performClick();
        assertTrue(AppDriver.dialogTexts().contains("Please enter your birthday."));
        assertNull(AppDriver.nextStarted());
    }

    private static Activity startSignUp() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // The sign-up button on the login screen opens the first step, the email screen.
        login.findViewById(R.id.FSSignupbtn).performClick();
        Activity step = AppDriver.next(20000);
        assertTrue(step instanceof InputEmailActivity);
        return step;
    }

    /** Types into the step's field, taps next and waits for the step the app opens. */
    private static Activity next(Activity step, int field, String text, int button) {
        ((EditText) step.findViewById(field)).setText(text);
        // Each helper call returns the activity that follows, so the caller always holds the
        // current step.
        step.findViewById(button).performClick();
        return AppDriver.next(20000);
    }

    /** The birthday (April 7, 1990) and location (the first country and state) steps. */
    private static Activity birthdayAndLocation(Activity step) {
        assertTrue(step instanceof InputBirthdayActivity);
        step.findViewById(R.id.FSSLtxtfield).performClick();
        // Clicking the field opens a date picker, which is taken as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 3, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView birthday = step.findViewById(R.id.FSSLtxtfield);
        // The field only updates after the picker's callback runs, hence the wait for the
        // formatted date.
        AppDriver.waitFor(() -> birthday.getText().toString().equals("Apr / 07 / 1990"), 20000);
        step.findViewById(R.id.FSSLnextbtn).performClick();
        step = AppDriver.next(20000);
        assertTrue(step instanceof InputLocationActivity);
        step.findViewById(R.id.FSSLtxtfield).performClick();
        // Called twice: first for the country and then for the state, each list opening after the
        // one before.
        pickFirstItem();
        pickFirstItem();
        step.findViewById(R.id.FSSLnextbtn).performClick();
        return step;
    }

    private static void pickFirstItem() {
        // The latest dialog must be a showing androidx AlertDialog with a list before it is used.
        // The date picker is not of that class and does not pass.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null, 20000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // Waiting for the dismissal makes sure the next call finds the following list, not this
        // one again.
        AppDriver.waitFor(() -> !dialog.isShowing(), 20000);
    }
}
