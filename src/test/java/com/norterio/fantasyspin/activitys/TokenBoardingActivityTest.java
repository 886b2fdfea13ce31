/*
 * Walks a new member from home through TokenBoardingActivity and checks how the age rules decide
 * the result. The board helper reaches the screen by one of two paths and fills in the birthday,
 * an optional email and California as the location. It then confirms, and keeps the home activity
 * in the static main field. The tests wait for the boarding screen's DialogFragments by tag, click
 * through them, and read the verify result, token state and balance back from the server and
 * ModelManager.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The token boarding a new member goes through on the first redeem: birthday and location are
 * checked against the token rules.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenBoardingActivityTest {

    /**
     * Set by each call to board and read by the adult test, which returns the boarding result to
     * this home activity.
     */
    private static MainActivity main;

    /**
     * From home to the boarding screen, with the birthday picked in its date picker and the email
     * typed (null: as stored): through home's redeem button, or the nav bar's token button and the
     * redeem screen's.
     */
    private static TokenBoardingActivity board(int birthYear, boolean fromHomesRedeem, String email) {
        // Sound effects are switched off before home starts.
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        main = AppDriver.startApp(MainActivity.class);
        Activity opener = main;
        main.findViewById(fromHomesRedeem ? R.id.FSHOMEredeemtknbtn : R.id.FSHOMETKNBALicon).performClick();
        if (!fromHomesRedeem) {
            // On the nav bar path, the token button opens the redeem screen first, and its own
            // redeem button leads on to boarding.
            opener = AppDriver.follow(main, TokenRedeemActivity.class, 5000);
            // The pause lets the redeem screen finish its layout before its button is clicked.
            AppDriver.idleFor(300);
            opener.findViewById(R.id.btnRedeem).performClick();
        }
        TokenBoardingActivity boarding = AppDriver.follow(opener, TokenBoardingActivity.class, 5000);
        // A null email leaves the field as the app filled it.
        if (email != null) {
            ((android.widget.EditText) boarding.findViewById(R.id.tvEmail)).setText(email);
        }
        boarding.findViewById(R.id.tvBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 3 is April: the birthday becomes April 7 of
        // birthYear.
        picker.updateDate(birthYear, 3, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new member has no location yet: California, United States, from the location list.
        boarding.findViewById(R.id.tvLocation).performClick();
        // The dialogs home opens for a new member may open after it, so it is looked up by type.
        AppDriver.waitFor(() -> placesDialog() != null, 5000);
        ListView places = placesDialog().getListView();
        for (int i = 0; i < places.getCount(); i++) {
            // The list is searched by label, not position. If California is missing, nothing is
            // clicked and confirm runs without a location.
            if ("California".equals(places.getItemAtPosition(i))) {
                places.performItemClick(null, i, i);
                break;
            }
        }
        // Confirm submits the form. Which dialog follows depends on the age check, so each test
        // waits for its own tag.
        boarding.findViewById(R.id.btrConfirm).performClick();
        return boarding;
    }

    private static AlertDialog placesDialog() {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // DatePickerDialog is a platform AlertDialog, not the androidx class, so a picker
            // still in the shown list is not returned here.
            if (shown instanceof AlertDialog && shown.isShowing()) {
                return (AlertDialog) shown;
            }
        }
        return null;
    }

    private static JsonObject verifyResult(String userId) {
        // Returns the verifyResult object the server keeps on the user record.
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").getAsJsonObject("verifyResult");
    }

    private static DialogFragment dialog(TokenBoardingActivity boarding, String tag) {
        AppDriver.waitFor(() -> boarding.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000);
        // The fragment can be added before its dialog exists, so this short pause comes before
        // getDialog is called.
        AppDriver.idleFor(200);
        return (DialogFragment) boarding.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void anAdultFromHomesRedeemGetsTheSuccessDialogThenTheRedeemScreen() {
        String userId = AppDriver.storeNewMember("adult" + System.nanoTime());
        String email = "confirmed" + System.nanoTime() + "@example.test";
        TokenBoardingActivity boarding = board(1990, true, email);
        dialog(boarding, "PopupRedeemSuccessDialog").getDialog().findViewById(R.id.btn).performClick();
        // Hands the boarding activity's result back to main, as the system would when the activity
        // finishes.
        AppDriver.returnResult(boarding, main);
        assertTrue(verifyResult(userId).get("validated").getAsBoolean());
        assertTrue(ModelManager.get().loadUserAccountDetail().isValidTokenUser());
        // Home is expected to open the next screen with its fragment extra set to RedeemToken.
        assertEquals(app.fragments.FragmentScreen.RedeemToken, AppDriver.nextStarted().getSerializableExtra("fragment"));
        // The email the member confirmed is kept.
        assertEquals(email, AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").get("email").getAsString());
    }

    @Test
    public void anUnder18IsAskedToConfirmThenBlocked() {
        String userId = AppDriver.storeNewMember("minor" + System.nanoTime());
        // A birthday ten years before the current year, which makes the member 9 or 10 years old
        // depending on the date and so always under 18.
        int tenYearsAgo = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10;
        TokenBoardingActivity boarding = board(tenYearsAgo, false, null);
        // The member answers the first age dialog, and only then does the blocking dialog open.
        dialog(boarding, "AGE").getDialog().findViewById(R.id.btn).performClick();
        dialog(boarding, "AGE_BLOCKED").getDialog().findViewById(R.id.btn).performClick();
        // Blocking closes the boarding screen, so the checks wait until it is finishing.
        AppDriver.waitFor(boarding::isFinishing, 5000);
        assertFalse(verifyResult(userId).get("validated").getAsBoolean());
        assertFalse(ModelManager.get().loadUserAccountDetail().isValidTokenUser());
        // The balance must read 20 after the block, so being refused did not change the member's
        // tokens.
        assertEquals(20, AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("balance").get("token").getAsInt());
    }
}
