package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.signup.InputPasswordActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J4: a guest becomes a member through the short sign-up that home offers. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void guestBecomesMemberFromTheHomeAlert() {
        String guestId = startGuest();
        String name = "Member" + System.nanoTime() % 1000000;
        String email = name.toLowerCase() + "@example.test";
        Activity step = openSignUpFromHome();
        step = next(step, R.id.FSEYEtxtfield, email, R.id.FSEYEnextbtn);
        // The short flow skips birthday and location.
        step = next(step, R.id.FSCUtxtfield, name, R.id.FSCUnextbtn);
        assertTrue(step instanceof InputPasswordActivity);
        ((EditText) step.findViewById(R.id.FSCPentrpwd)).setText("secret123");
        ((EditText) step.findViewById(R.id.FSCPreentrpwd)).setText("secret123");
        step.findViewById(R.id.FSCPnxtbtn).performClick();

        AppDriver.follow(step, MainActivity.class, 20000);
        // The guest's own account is now the member's.
        assertEquals(guestId, ModelManager.get().getUserModel().getUserId());
        JsonObject user = AppDriver.login(email, "secret123").getAsJsonObject("user");
        assertEquals(guestId, user.get("userId").getAsString());
        assertEquals(1, user.get("grade").getAsInt());
        assertEquals(name, user.get("name").getAsString());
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
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains(step.getString(R.string.alert_password_not_the_same)));
        AppDriver.idleFor(300);
        assertNull(AppDriver.nextStarted());
    }

    /** A guest account of this install, past its tutorial, at home. */
    private static String startGuest() {
        String guestId = AppDriver.post("/fs/register_guest").getAsJsonObject("user").get("userId").getAsString();
        AppDriver.post("/fs/completed_tutorial", "userId", guestId, "tutorialKey", "tutorial");
        ModelManager.get().getUserModel().putUserId(guestId);
        return guestId;
    }

    /** Crews are for members: home asks the guest to sign up, and yes opens the sign-up. */
    private static Activity openSignUpFromHome() {
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.waitFor(() -> main.findViewById(R.id.FSFCcrews) != null, 20000);
        main.findViewById(R.id.FSFCcrews).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains(main.getString(R.string.alert_become_member)), 20000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity signUp = AppDriver.next(20000);
        assertTrue(signUp instanceof SignUpActivity);
        return signUp;
    }

    private static Activity next(Activity step, int field, String text, int button) {
        ((EditText) step.findViewById(field)).setText(text);
        step.findViewById(button).performClick();
        return AppDriver.next(20000);
    }
}
