/*
 * Drives the email login screen, reached from LoginActivity's log-in button, and the password
 * reset screen, reached from the login screen's link, against the server. openEmailLogin,
 * openForgotPassword and submit are the shared steps. Each test opens a screen, fills its text
 * fields, clicks, and then waits for a dialog text or the next activity. Success checks compare
 * the stored user id with the server's. The login error checks require that no activity starts,
 * and two of them also check that no user id is stored.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J2: signing in with email and password, and asking for a new password. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginActivityTest {

    @Test
    public void emailAndPasswordReachHome() {
        // The user id is taken from the server first, so the id the app stores after login can be
        // compared with it.
        String userId = AppDriver.login("casey@example.com", "password").getAsJsonObject("user").get("userId").getAsString();
        EmailLoginActivity screen = openEmailLogin();
        submit(screen, "casey@example.com", "password");
        AppDriver.follow(screen, MainActivity.class, 20000);
        assertEquals(userId, ModelManager.get().getUserModel().getUserId());
    }

    @Test
    public void forgotPasswordSendsTheResetLink() {
        ForgotPasswordActivity forgot = openForgotPassword();
        ((EditText) forgot.findViewById(R.id.editText)).setText("jordan@example.com");
        forgot.findViewById(R.id.button).performClick();
        // The confirmation names the address that was entered; its OK button must then close the
        // screen.
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("A link to reset your password was sent to jordan@example.com."), 20000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(forgot::isFinishing, 20000);
    }

    // ---- the errors on the way ----

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        EmailLoginActivity screen = openEmailLogin();
        submit(screen, "demo@example.com", "not-the-password");
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Incorrect email or password."), 20000);
        // No activity was started, and the stored user id stays empty.
        assertNull(AppDriver.nextStarted());
        assertEquals("", ModelManager.get().getUserModel().getUserId());
    }

    @Test
    public void aLoginLostOnTheNetworkCanBeTriedAgain() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        // The backend URL is saved here and restored in finally, so later tests reach the server
        // again even if this one fails.
        String url = System.getProperty("fantasyspin.backend.url");
        // Nothing listens on port 9 of this machine, so every request of the screen fails.
        System.setProperty("fantasyspin.backend.url", "http://127.0.0.1:9");
        try {
            login.findViewById(R.id.FSLoginbtn).performClick();
            EmailLoginActivity screen = (EmailLoginActivity) AppDriver.next(20000);
            // Two attempts on one screen: the second must show the same error, so the first
            // failure has to leave the screen usable.
            for (int attempt = 0; attempt < 2; attempt++) {
                submit(screen, "demo@example.com", "password");
                AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("No network connection."), 20000);
                // Dismisses the error so the screen can be used for the next attempt.
                ShadowDialog.getLatestDialog().dismiss();
            }
        } finally {
            System.setProperty("fantasyspin.backend.url", url);
        }
    }

    @Test
    public void emptyPasswordAndBadEmailAreCaughtOnTheScreen() {
        EmailLoginActivity screen = openEmailLogin();
        // An empty password is caught first; then a malformed email with a valid password is
        // caught on its own.
        submit(screen, "demo@example.com", "");
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Please enter your password."), 20000);
        submit(screen, "not-an-email", "password");
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Please enter a valid email address."), 20000);
        // Gives the screen time to start an activity, if it were going to, before checking that
        // none opened.
        AppDriver.idleFor(300);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void forgotPasswordForAnUnknownEmailShowsTheError() {
        ForgotPasswordActivity forgot = openForgotPassword();
        ((EditText) forgot.findViewById(R.id.editText)).setText("nobody@example.test");
        forgot.findViewById(R.id.button).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("No account uses this email."), 20000);
        // The screen stays open after the error.
        assertFalse(forgot.isFinishing());
    }

    /**
     * Starts the login screen and presses its log-in button, which must open EmailLoginActivity.
     */
    private static EmailLoginActivity openEmailLogin() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        login.findViewById(R.id.FSLoginbtn).performClick();
        return (EmailLoginActivity) AppDriver.next(20000);
    }

    /** The "Forgot password?" link of the email login screen. */
    private static ForgotPasswordActivity openForgotPassword() {
        TextView link = openEmailLogin().findViewById(R.id.FSloginfgpwdbtn);
        // The link is a span inside the text, not a button, so its first ClickableSpan is fired by
        // hand; the text check first makes sure it is the right link.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        assertEquals("Forgot password?", link.getText().toString());
        spans[0].onClick(link);
        return (ForgotPasswordActivity) AppDriver.next(20000);
    }

    /**
     * Overwrites both fields and clicks, so it can be called again on the same screen with new
     * values.
     */
    private static void submit(EmailLoginActivity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.FSloginemailtxt)).setText(email);
        ((EditText) screen.findViewById(R.id.FSloginpwdtxt)).setText(password);
        screen.findViewById(R.id.FSloginbtn).performClick();
    }
}
