/*
 * Drives the app's start from a fresh launch and checks where it lands: home for a stored user,
 * the login screen after a failed login, and a stop at the update dialog when the server asks for
 * a newer version. A returning user is set up with AppDriver before each launch. SplashActivity is
 * built directly where the test must inspect its dialogs, and shownOn picks out the dialog on that
 * one activity's window. One test calls the init path of BasePresenter directly and waits for its
 * onInitDone callback.
 */
package com.norterio.fantasyspin.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BasePresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: SplashActivity, init and login against the server, then home or login. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void returningUserReachesHome() {
        String userId = AppDriver.storeUser("demo@example.com");
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // Reading the fragment list before this wait could find it empty, since home's fragment is
        // added after the start chain finishes.
        AppDriver.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0, 10000);
        // Index 0 is safe only because the wait above passed with at least one fragment.
        Fragment shown = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof HomeFragment);
        assertEquals(userId, ModelManager.get().getUserModel().getUserId());
        // The leagues of init are kept, with the jerseys the server serves.
        assertEquals(5, ModelManager.get().getCommonModel().getLeagueList().size());
    }

    @Test
    public void newInstallGoesToLogin() {
        // No assertion follows, so this test passes or fails only on what startApp does when it
        // expects LoginActivity.
        AppDriver.startApp(LoginActivity.class);
    }

    @Test
    public void failedLoginShowsTheMessageThenLogin() {
        // The unknown id is stored before prepare and before the splash is built, so the start
        // chain logs in with it and the server refuses it.
        ModelManager.get().getUserModel().putUserId("no-such-user");
        AppDriver.prepare();
        // setup() runs create, start and resume, so the splash begins its start chain at once.
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Any dialog is not enough here: only one shown on this splash's own window counts.
        AppDriver.waitFor(() -> shownOn(splash) != null, 20000);
        android.app.Dialog dialog = shownOn(splash);
        // The list of all dialog texts is the failure message, so a mismatch shows what was
        // displayed instead.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("This account can't be found. Please log in again."));
        // The dialog may be an androidx AlertDialog or a platform one, and the two are unrelated
        // classes, so each needs its own cast before its positive button can be clicked.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Login should start only after the message is acknowledged.
        AppDriver.follow(splash, LoginActivity.class, 20000);
    }

    @Test
    public void initFinishesWhenNoTeamHasAJersey() {
        AppDriver.prepare();
        // The league's one team has a key and an abbr but no jersey field. That is the case init
        // must still finish on.
        ModelManager.get().putLeaguesFromInit(new com.google.gson.Gson().fromJson(
                "[{\"key\":\"nfl\",\"teams\":[{\"key\":\"buf\",\"abbr\":\"BUF\"}]}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.norterio.fantasyspin.model.League>>() {
                }.getType()));
        // A one-element array lets the anonymous presenter set the flag, since a captured local
        // must be effectively final.
        boolean[] done = {false};
        // Only onInitDone does anything; the empty lifecycle methods just satisfy the abstract
        // class.
        BasePresenter<BaseActivity> presenter = new BasePresenter<BaseActivity>() {
            @Override
            public void onActivityCreate(android.os.Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResume() {
            }

            @Override
            public void onActivityPause() {
            }

            @Override
            public void onActivityDestroy() {
            }

            @Override
            public void onInitDone(long startDownloadTime, boolean isLoadFromCache) {
                done[0] = true;
            }
        };
        // Starts init on the presenter itself, with no activity attached. The test passes only if
        // onInitDone fires within the wait below.
        presenter.initUsePreference(false);
        AppDriver.waitFor(() -> done[0], 10000);
    }

    /**
     * The dialog that shows on the activity's own window, or null. An earlier test's late replies
     * may still show theirs on its activities, so the latest dialog need not be this one.
     */
    private static android.app.Dialog shownOn(Activity activity) {
        // Dialogs are scanned in the order Robolectric recorded them, and the first showing one on
        // this activity wins.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context is often a themed wrapper around the activity. The loop unwraps
            // it until it reaches an Activity, which is itself a ContextWrapper and so stops the
            // loop.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Identity comparison: a dialog on a different activity instance is skipped even if it
            // is the same class.
            if (dialog.isShowing() && context == activity) {
                return dialog;
            }
        }
        // Null when nothing is showing on this activity, which is what the waitFor lambdas poll
        // for.
        return null;
    }

    @Test
    public void requiredUpdateStopsAtTheUpdateDialog() {
        AppDriver.storeUser("demo@example.com");
        AppDriver.prepare();
        // Set after prepare, so the version check of this launch sees 9.0.0.
        AppDriver.server().setAndroidVersion("9.0.0");
        try {
            SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppDriver.waitFor(() -> shownOn(splash) != null, 20000);
            // The pause gives any following screen time to start before the check below that
            // nothing was started.
            AppDriver.idleFor(1000);
            // The app goes no further: neither home nor login is started.
            assertEquals(null, AppDriver.nextStarted());
            assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains(
                    org.robolectric.RuntimeEnvironment.getApplication().getString(com.norterio.fantasyspin.R.string.alert_new_version)));
        } finally {
            // In finally, so the shared server goes back to 3.2.0 even when an assertion fails,
            // and later tests are not stopped at the update dialog.
            AppDriver.server().setAndroidVersion("3.2.0");
        }
    }
}
