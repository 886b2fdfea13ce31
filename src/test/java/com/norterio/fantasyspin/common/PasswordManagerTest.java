/*
 * Checks PasswordManager's rules in two forms: validatedPassword as a yes or no answer, and
 * showAlertIfError, which shows a dialog naming the first failing check. That order is empty, too
 * short, too long, unconfirmed, mismatched, then invalid characters. A null activity produces no
 * dialog.
 */
package com.norterio.fantasyspin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norterio.fantasyspin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new password is 8 to 20 printable characters, typed the same twice. */
@RunWith(RobolectricTestRunner.class)
public class PasswordManagerTest {
    private static final PasswordManager P = PasswordManager.INSTANCE;

    @Test
    public void validatesLengthMatchAndCharacters() {
        assertTrue(P.validatedPassword("abcdefgh", "abcdefgh"));
        // Twenty characters is accepted as the upper bound, while 7 and 21 characters are refused
        // below.
        assertTrue(P.validatedPassword("abcdefghij0123456789", "abcdefghij0123456789"));
        assertFalse(P.validatedPassword("abcdefg", "abcdefg"));
        assertFalse(P.validatedPassword("abcdefghij0123456789x", "abcdefghij0123456789x"));
        assertFalse(P.validatedPassword("abcdefgh", "abcdefgH"));
        // A space makes an otherwise valid eight-character pair fail.
        assertFalse(P.validatedPassword("abcd efgh", "abcd efgh"));
        assertFalse(P.validatedPassword(null, null));
    }

    @Test
    public void alertNamesTheFirstFailingCheck() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each row holds password, confirmation and expected message; the too-long row has an
        // empty confirmation yet reports length, showing length is checked before confirmation.
        String[][] cases = {
                {"", "", "Please enter your password."},
                {"short", "short", activity.getString(R.string.alert_password_too_short)},
                {"abcdefghij0123456789x", "", activity.getString(R.string.alert_password_too_long)},
                {"abcdefgh", "", "Please confirm your password."},
                {"abcdefgh", "abcdefgX", activity.getString(R.string.alert_password_not_the_same)},
                {"abcd efgh", "abcd efgh", activity.getString(R.string.alert_password_invalid)},
        };
        for (String[] c : cases) {
            P.showAlertIfError(activity, c[0], c[1]);
            // The latest dialog is the one just shown; dismissing it after each case keeps the
            // next case's dialog distinct.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(c[2], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
        }
        // Clearing the recorded dialogs lets the null check below prove that nothing was shown for
        // a null activity.
        ShadowDialog.reset();
        P.showAlertIfError(null, "", "");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
