/*
 * Tests how a guest account on this install becomes a member through the short sign-up: email,
 * then user name, then password. startGuest registers a guest on the server, marks its tutorial
 * done and stores its id. The sign-up is opened from home's crews button or its redeem button, and
 * next() fills one field per step and clicks on. assertMember then checks that the guest's own id
 * logs in with the new email and password, with grade 1 and the chosen name.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.signup.InputPasswordActivity;
import com.norterio.fantasyspin.custom.views.ProfileEditTextLayout;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J4: a guest becomes a member through the short sign-up that home and the profile offer. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void guestBecomesMemberFromTheHomeAlert() {
        String guestId = startGuest();
        Activity step = openSignUpFromHome();
        String name = signUp(step);
        // Opened from the home alert, the last step goes on to home.
        AppDriver.follow(step, MainActivity.class, 20000);
        assertMember(guestId, name);
    }

    @Test
    public void guestAskedForTheProfileSignsUpAndGoesBackWithOk() {
        String guestId = startGuest();
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.waitFor(() -> main.findViewById(R.id.FSHOMEredeemtknbtn) != null, 20000);
        // Redeeming needs a complete profile: the profile launcher sends a guest to the sign-up.
        main.findViewById(R.id.FSHOMEredeemtknbtn).performClick();
        Activity email = AppDriver.next(20000);
        assertTrue(email instanceof SignUpActivity);
        String name = "Member" + System.nanoTime() % 1000000;
        // Each click opens the next step as a new activity: email, then user name, then password.
        Activity userName = next(email, R.id.FSEYEtxtfield, name.toLowerCase() + "@example.test", R.id.FSEYEnextbtn);
        Activity password = next(userName, R.id.FSCUtxtfield, name, R.id.FSCUnextbtn);
        ((EditText) password.findViewById(R.id.FSCPentrpwd)).setText("secret123");
        ((EditText) password.findViewById(R.id.FSCPreentrpwd)).setText("secret123");
        password.findViewById(R.id.FSCPnxtbtn).performClick();

        // Each step hands RESULT_OK to the one that opened it and closes, back to the opener.
        AppDriver.waitFor(password::isFinishing, 20000);
        // Results are handed back by hand with receiveResult: each finished step must have set
        // RESULT_OK, which is passed to its opener, first password to user name, then user name to
        // email.
        for (Activity[] pair : new Activity[][]{{password, userName}, {userName, email}}) {
            assertEquals(Activity.RESULT_OK, shadowOf(pair[0]).getResultCode());
            shadowOf(pair[1]).receiveResult(pair[0].getIntent(), Activity.RESULT_OK, null);
        }
        assertTrue(email.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        // The sign-up opened nothing further and returned to its caller.
        assertNull(AppDriver.nextStarted());
        assertMember(guestId, name);
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeTheServer() {
        startGuest();
        Activity step = openSignUpFromHome();
        step = next(step, R.id.FSEYEtxtfield, "differ" + System.nanoTime() + "@example.test", R.id.FSEYEnextbtn);
        step = next(step, R.id.FSCUtxtfield, "Differ" + System.nanoTime() % 1000000, R.id.FSCUnextbtn);
        ((EditText) step.findViewById(R.id.FSCPentrpwd)).setText("secret123");
        ((EditText) step.findViewById(R.id.FSCPreentrpwd)).setText("secret124");
        step.findViewById(R.id.FSCPnxtbtn).performClick();
        // The mismatch is reported at once; on failure the message lists the dialog texts that did
        // show.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains(step.getString(R.string.alert_password_not_the_same)));
        AppDriver.idleFor(300);
        assertNull(AppDriver.nextStarted());
    }

    /** The short sign-up: email, user name, password (no birthday or location). */
    private static String signUp(Activity step) {
        String name = "Member" + System.nanoTime() % 1000000;
        step = next(step, R.id.FSEYEtxtfield, name.toLowerCase() + "@example.test", R.id.FSEYEnextbtn);
        step = next(step, R.id.FSCUtxtfield, name, R.id.FSCUnextbtn);
        assertTrue(step instanceof InputPasswordActivity);
        ((EditText) step.findViewById(R.id.FSCPentrpwd)).setText("secret123");
        ((EditText) step.findViewById(R.id.FSCPreentrpwd)).setText("secret123");
        step.findViewById(R.id.FSCPnxtbtn).performClick();
        return name;
    }

    /** The guest's own account is now the member's. */
    private static void assertMember(String guestId, String name) {
        // The app still stores the guest's id, and logging in with the new credentials must return
        // that same id.
        assertEquals(guestId, ModelManager.get().getUserModel().getUserId());
        JsonObject user = AppDriver.login(name.toLowerCase() + "@example.test", "secret123").getAsJsonObject("user");
        assertEquals(guestId, user.get("userId").getAsString());
        // The server's record now holds grade 1 and the chosen name.
        assertEquals(1, user.get("grade").getAsInt());
        assertEquals(name, user.get("name").getAsString());
    }

    /** The alert on top (a popup of home may show after it). */
    private static AlertDialog latestAlert() {
        // Keeps the last showing AlertDialog in the order the dialogs were shown, skipping other
        // dialog types; it returns null when none shows.
        AlertDialog alert = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }

    /** A guest account of this install, past its tutorial, at home. */
    private static String startGuest() {
        String guestId = AppDriver.post("/fs/register_guest").getAsJsonObject("user").get("userId").getAsString();
        // Marks the tutorial done before the id is stored, so home opens past it.
        AppDriver.post("/fs/completed_tutorial", "userId", guestId, "tutorialKey", "tutorial");
        ModelManager.get().getUserModel().putUserId(guestId);
        return guestId;
    }

    /** Crews are for members: home asks the guest to sign up, and yes opens the sign-up. */
    private static Activity openSignUpFromHome() {
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // Waits for the crews button and presses it; for a guest this must bring up the
        // become-member alert.
        AppDriver.waitFor(() -> main.findViewById(R.id.FSFCcrews) != null, 20000);
        main.findViewById(R.id.FSFCcrews).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains(main.getString(R.string.alert_become_member)), 20000);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity signUp = AppDriver.next(20000);
        assertTrue(signUp instanceof SignUpActivity);
        return signUp;
    }

    /**
     * Fills the field, clicks the button, and returns the activity the click starts.
     */
    private static Activity next(Activity step, int field, String text, int button) {
        ((EditText) step.findViewById(field)).setText(text);
        step.findViewById(button).performClick();
        return AppDriver.next(20000);
    }
}
