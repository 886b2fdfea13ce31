package dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.AdLocale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The popup ad of My Tournaments, for a member whose ads the server switches on. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdDialogTest {

    @Test
    public void thePopupShowsOnceAndClosesWithNoAd() {
        String userId = AppDriver.storeNewMember("adviewer" + System.nanoTime());
        AppDriver.post("/stand-in/ads", "userId", userId, "places", "popup_my_tournaments");
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        assertTrue(ModelManager.get().enableAd(AdLocale.POPUP_MY_TOURNAMENTS));
        main.findViewById(R.id.FSHOMEmytourneybtn).performClick();
        FragmentActivity tournaments = (FragmentActivity) AppDriver.next(20000);
        // Shown, the popup records its time; the ad stand-in serves no ad, so it closes itself.
        AppDriver.waitFor(() -> ModelManager.get().loadAdTimeRecord() != null
                && ModelManager.get().loadAdTimeRecord().getPopupMyTournaments() > 0, 20000);
        AppDriver.waitFor(() -> tournaments.getSupportFragmentManager().findFragmentByTag("popupAdDialog-mytf") == null, 20000);
        assertNull(tournaments.getSupportFragmentManager().findFragmentByTag("popupAdDialog-mytf"));
        // Held back for the next 12 hours.
        assertFalse(ModelManager.get().enableAd(AdLocale.POPUP_MY_TOURNAMENTS));
    }
}
