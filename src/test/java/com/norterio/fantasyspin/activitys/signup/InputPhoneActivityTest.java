package com.norterio.fantasyspin.activitys.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.AfterVerifyNewDeviceActivity;
import com.norterio.fantasyspin.activitys.AfterVerifyPhoneActivity;
import com.norterio.fantasyspin.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import v5.TransferAccountDialog;

/**
 * J5: an account now used on another device is asked at home to verify its phone again, or to verify
 * one if it has none; the code the server texts moves the account here.
 */
@RunWith(RobolectricTestRunner.class)
public class InputPhoneActivityTest {

    @Test
    public void textedCodeMovesTheAccountToThisDevice() {
        String phone = "555" + (1000000 + System.nanoTime() % 9000000);
        String userId = movedAccount(phone);
        InputPhoneActivity screen = askCode(phone);
        String code = shownCode(screen);

        // Play services, which holds the send permission, hands the text to the receiver the screen registered.
        shadowOf(screen.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is " + code + ".\nFA+9qCX9VSu");
        screen.sendBroadcast(sms);

        Activity after = AppDriver.next(20000);
        assertTrue(after instanceof AfterVerifyNewDeviceActivity);
        after.findViewById(R.id.FSTYokbtn).performClick();
        AppDriver.follow(after, MainActivity.class, 20000);
        JsonObject info = AppDriver.post("/fs/api/get_info", "userId", userId);
        assertFalse(info.get("deviceChanged").getAsBoolean());
        assertEquals("+1" + phone, info.getAsJsonObject("user").get("phone").getAsString());
    }

    @Test
    public void wrongCodeOrAnotherNumberIsRefused() {
        String phone = "555" + (1000000 + System.nanoTime() % 9000000);
        String userId = movedAccount(phone);
        String other = "556" + phone.substring(3);
        InputPhoneActivity screen = askCode(other);
        String code = shownCode(screen);
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) screen.findViewById(R.id.FSEYCtapheretxt)).setText(wrong);
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("The code is not valid. Please try again."), 20000);
        assertEquals("", ((EditText) screen.findViewById(R.id.FSEYCtapheretxt)).getText().toString());
        // The code texted to another number does not move the account either.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) screen.findViewById(R.id.FSEYCtapheretxt)).setText(code);
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("The code is not valid. Please try again."), 20000);
        JsonObject info = AppDriver.post("/fs/api/get_info", "userId", userId);
        assertTrue(info.get("deviceChanged").getAsBoolean());
        assertEquals("+1" + phone, info.getAsJsonObject("user").get("phone").getAsString());
    }

    /**
     * A member whose phone is verified, last seen on another phone, stored on this new install.
     */
    private static String movedAccount(String phone) {
        String userId = AppDriver.storeNewMember("mover" + System.nanoTime() % 1000000);
        AppDriver.post("/fs/completed_tutorial", "userId", userId, "tutorialKey", "tutorial");
        String note = AppDriver.post("/fs/api/set_phone", "userId", userId, "phone", "+1" + phone, "channel", "sms",
                "platform", "android").get("note").getAsString();
        AppDriver.post("/fs/api/verify_phone", "userId", userId, "phone", "+1" + phone, "code",
                note.replaceAll("\\D*(\\d{6}).*", "$1"), "deviceId", "old-phone");
        AppDriver.post("/fs/fs_login", "userId", userId, "platform", "android", "deviceId", "old-phone");
        return userId;
    }

    @Test
    public void aMovedAccountWithNoPhoneVerifiesOneFromHomesOffer() {
        String phone = "555" + (1000000 + System.nanoTime() % 9000000);
        String userId = AppDriver.storeNewMember("nophone" + System.nanoTime() % 1000000);
        AppDriver.post("/fs/completed_tutorial", "userId", userId, "tutorialKey", "tutorial");
        AppDriver.post("/fs/fs_login", "userId", userId, "platform", "android", "deviceId", "old-phone");
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // Home queues its offer to move the account with its popups: the member closes the featured offer.
        TransferAccountDialog[] offer = {null};
        AppDriver.waitMoving(() -> {
            v5.FeatureOfferDialog featured = AppDriver.shownDialog(main, v5.FeatureOfferDialog.class);
            if (featured != null) featured.getDialog().findViewById(R.id.iv_dlg_close).performClick();
            return (offer[0] = AppDriver.shownDialog(main, TransferAccountDialog.class)) != null;
        }, 20000);
        offer[0].getDialog().findViewById(R.id.FSNDFokbtn).performClick();
        InputPhoneActivity screen = textMe(AppDriver.follow(main, InputPhoneActivity.class, 20000), phone);
        ((EditText) screen.findViewById(R.id.FSEYCtapheretxt)).setText(shownCode(screen));
        // The install was marked moved at the start, so the move's own screen follows.
        Activity after = AppDriver.next(20000);
        assertTrue(after instanceof AfterVerifyNewDeviceActivity);
        JsonObject info = AppDriver.post("/fs/api/get_info", "userId", userId);
        assertFalse(info.get("deviceChanged").getAsBoolean());
        assertEquals("+1" + phone, info.getAsJsonObject("user").get("phone").getAsString());
    }

    @Test
    public void aFirstPhoneIsVerifiedAndCollectShowsTheSuccessThenHome() {
        String phone = "555" + (1000000 + System.nanoTime() % 9000000);
        String userId = AppDriver.storeNewMember("phone" + System.nanoTime() % 1000000);
        AppDriver.post("/fs/completed_tutorial", "userId", userId, "tutorialKey", "tutorial");
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // What home offers an account moved with no phone linked yet, on an install not marked as
        // moved (from the start, the move's own screen follows instead): OK opens the phone screen.
        TransferAccountDialog offer = TransferAccountDialog.Companion.newInstance();
        offer.show(main.getSupportFragmentManager(), "TransferAccountDialog");
        AppDriver.waitFor(() -> offer.getDialog() != null && offer.getDialog().isShowing(), 5000);
        offer.getDialog().findViewById(R.id.FSNDFokbtn).performClick();
        InputPhoneActivity screen = textMe(AppDriver.follow(main, InputPhoneActivity.class, 20000), phone);
        ((EditText) screen.findViewById(R.id.FSEYCtapheretxt)).setText(shownCode(screen));

        Activity after = AppDriver.next(20000);
        assertTrue(after instanceof AfterVerifyPhoneActivity);
        after.findViewById(R.id.btnCollect).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Your phone number is verified."), 20000);
        ShadowDialog.getLatestDialog().findViewById(R.id.FSNDFokbtn).performClick();
        AppDriver.follow(after, MainActivity.class, 20000);
        assertEquals("+1" + phone, AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").get("phone").getAsString());
    }

    /** Home opens the phone screen; the number is typed in and "text me" asks for the code. */
    private static InputPhoneActivity askCode(String phone) {
        MainActivity main = AppDriver.startApp(MainActivity.class);
        return textMe(AppDriver.follow(main, InputPhoneActivity.class, 20000), phone);
    }

    private static InputPhoneActivity textMe(InputPhoneActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.FSEPNphonenotxt)).setText(phone);
        screen.findViewById(R.id.FSEPNtextmebtn).performClick();
        AppDriver.waitFor(() -> screen.findViewById(R.id.FSEYCtapheretxt) != null, 20000);
        return screen;
    }

    /** The code as the stand-in server shows it on the code screen. */
    private static String shownCode(InputPhoneActivity screen) {
        String message = ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString();
        return message.replaceAll("\\D*(\\d{6}).*", "$1");
    }
}
