/*
 * Checks that the feedback offer on home opens the feedback page in an in-app web view. The user
 * is stored and its feedback show time set so the offer is due. Home then waits for the offer
 * dialog tagged with the home tutorial type. Tapping the dialog's feedback text opens a new
 * activity, whose WebViewFragment must load a feedback URL that carries the user id.
 */
package app.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TutorialType;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.tutorials.TutorialFeedBackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feedback offer on home opens the feedback page inside the app. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void feedbackOfferOpensTheFeedbackPage() {
        AppDriver.storeUser("demo@example.com");
        // The offer was scheduled on an earlier day and its time has come.
        ModelManager.get().getUserModel().putTutorialFeedbackShowTime(1L);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        // Also waits for the dialog's view, because its feedback text can be clicked only once
        // that view exists.
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(TutorialType.TYPE_HOME.name()) instanceof TutorialFeedBackDialog
                && main.getSupportFragmentManager().findFragmentByTag(TutorialType.TYPE_HOME.name()).getView() != null, 20000);
        Fragment offer = main.getSupportFragmentManager().findFragmentByTag(TutorialType.TYPE_HOME.name());
        offer.getView().findViewById(R.id.tv_feedback).performClick();

        Activity page = AppDriver.next(20000);
        // The web view is looked up again on each pass, because the fragment's view appears only
        // after the activity opens.
        AppDriver.waitFor(() -> webView(page) != null && shadowOf(webView(page)).getLastLoadedUrl() != null, 20000);
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        // Checks only the page name and that a userId parameter is present, not the host.
        assertTrue(url, url.contains("feedback.php") && url.contains("userId="));
    }

    private static WebView webView(Activity activity) {
        // Returns the web view of the first WebViewFragment whose view exists, and null until one
        // does.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebViewFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.webview);
            }
        }
        return null;
    }
}
