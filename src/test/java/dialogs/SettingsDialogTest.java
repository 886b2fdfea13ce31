/*
 * Drives the settings dialog end to end under Robolectric. Each test first calls openSettings,
 * which stores a freshly named member, starts MainActivity, taps the settings icon and waits for
 * SettingsDialog to appear. Rows are tapped through clickRow, which forces the list to lay out so
 * that its view holders exist, and confirmations go through answerAlert. The tests then check
 * which activity was started next, and what ModelManager holds for the user id and the sound
 * switch. The sound test puts back the switch it toggled.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.LoginActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.DeleteAccountDialog;
import com.norterio.fantasyspin.dialog.LegalDialog;
import com.norterio.fantasyspin.dialog.legal.PartnersDialog;
import com.norterio.fantasyspin.event.SettingChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J18: settings from the nav bar, legal and partners, deleting the account and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    /**
     * Set by openSettings; every dialog lookup in the tests searches this activity.
     */
    MainActivity main;
    String name;

    SettingsDialog openSettings() {
        // nanoTime modulo 100000000 keeps at most eight digits, so a nanoTime of 123456789012
        // gives "Set56789012". The delete test later tries to log in with this name.
        name = "Set" + System.nanoTime() % 100000000;
        AppDriver.storeNewMember(name);
        main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEsettingsicon).performClick();
        // A one-element array, because the lambda below can change a captured array's contents but
        // cannot assign a captured local.
        SettingsDialog[] shown = {null};
        // Polls until the dialog is found and keeps the last lookup in shown[0], so the value
        // returned is the dialog that ended the wait.
        AppDriver.waitMoving(() -> (shown[0] = AppDriver.shownDialog(main, SettingsDialog.class)) != null, 10000);
        return shown[0];
    }

    /** Clicks the row at the position of the dialog's list. */
    static void clickRow(DialogFragment dialog, int position) {
        RecyclerView recycler = dialog.getDialog().findViewById(R.id.recycler);
        // A RecyclerView only creates view holders for rows it has laid out. Measuring and laying
        // it out at a height of at least 2000 px binds rows further down the list too.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(recycler.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getTop() + Math.max(recycler.getHeight(), 2000));
        // findViewHolderForAdapterPosition gives null for a row that is not bound yet, so the
        // click waits until it is.
        AppDriver.waitMoving(() -> recycler.findViewHolderForAdapterPosition(position) != null, 5000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Answers the alert that shows now with its button. */
    static void answerAlert(int button) {
        // Waits until the latest dialog is showing, so the button is pressed on the alert that
        // just opened rather than an earlier one.
        AppDriver.waitMoving(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert may be either an AndroidX or a framework AlertDialog. Both take the
        // DialogInterface button constants.
        if (alert instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) alert).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) alert).getButton(button).performClick();
        }
    }

    @Test
    public void logOutReturnsToLoginWithTheStoredUserCleared() {
        SettingsDialog settings = openSettings();
        // The rows' texts are checked before any row is tapped.
        assertTrue(AppDriver.dialogTexts().containsAll(java.util.List.of("SETTINGS", "Music", "Sound effects", "Legal", "Partners", "Log out")));
        clickRow(settings, SettingsDialog.ROW_LOGOUT);
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        Intent[] next = {null};
        // Waits for the next activity the app starts after the logout is confirmed.
        AppDriver.waitMoving(() -> (next[0] = AppDriver.nextStarted()) != null, 10000);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // After logout the stored user id is null or empty.
        assertTrue(android.text.TextUtils.isEmpty(ModelManager.get().getUserModel().getUserId()));
    }

    @Test
    public void logOutAnsweredNoKeepsTheUserAndSoundSwitchIsStored() {
        SettingsDialog settings = openSettings();
        String userId = ModelManager.get().getUserModel().getUserId();
        clickRow(settings, SettingsDialog.ROW_LOGOUT);
        answerAlert(DialogInterface.BUTTON_NEGATIVE);
        // Gives any work queued by the dialog time to run before the user id is compared.
        AppDriver.idleFor(500);
        assertEquals(userId, ModelManager.get().getUserModel().getUserId());

        boolean sound = ModelManager.get().getCommonModel().getSoundFXStatus();
        clickRow(settings, SettingsDialog.ROW_SOUND);
        // One tap on the sound row flips the stored sound effects setting.
        assertNotEquals(sound, ModelManager.get().getCommonModel().getSoundFXStatus());
        // Screens and the sound player read the switches from the sticky event.
        assertEquals(!sound, EventBus.getDefault().getStickyEvent(SettingChangedEvent.class).soundEnabled);
        // Restores the value read above, so later tests start with the same sound setting.
        ModelManager.get().getCommonModel().putSoundFXStatus(sound);
    }

    @Test
    public void partnersAndLegalOpenAndDeleteAccountRemovesTheMember() {
        SettingsDialog settings = openSettings();
        clickRow(settings, SettingsDialog.ROW_PARTNERS);
        AppDriver.waitMoving(() -> AppDriver.shownDialog(main, PartnersDialog.class) != null, 10000);
        clickRow(settings, SettingsDialog.ROW_LEGAL);
        LegalDialog[] legal = {null};
        AppDriver.waitMoving(() -> (legal[0] = AppDriver.shownDialog(main, LegalDialog.class)) != null, 10000);
        // Opening Legal leaves the Partners dialog no longer shown.
        assertFalse(AppDriver.shownDialog(main, PartnersDialog.class) != null);

        // Row 4 of the legal list is the one that opens DeleteAccountDialog, as the wait below
        // requires.
        clickRow(legal[0], 4);
        DeleteAccountDialog[] confirm = {null};
        AppDriver.waitMoving(() -> (confirm[0] = AppDriver.shownDialog(main, DeleteAccountDialog.class)) != null, 10000);
        // Drains the intents started so far, so the wait below sees only the one started by
        // confirming the deletion.
        while (AppDriver.nextStarted() != null) {
        }
        confirm[0].getDialog().findViewById(R.id.btnConfirm).performClick();
        Intent[] next = {null};
        AppDriver.waitMoving(() -> (next[0] = AppDriver.nextStarted()) != null, 10000);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(android.text.TextUtils.isEmpty(ModelManager.get().getUserModel().getUserId()));
        // Logging in as the deleted member must not give a result field of 1.
        assertNotEquals(1, AppDriver.login(name + "@example.test", "password").get("result").getAsInt());
    }
}
