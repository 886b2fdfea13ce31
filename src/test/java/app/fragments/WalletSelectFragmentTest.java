/*
 * Opens the wallet from home, checks the token and ticket amounts it shows, and confirms that the
 * token row leads to token history. It then opens the tournament currency choice directly by
 * intent. Picking its second row must open the tournament list with TOKEN as the game data's
 * currency. shown casts to FragmentSwitchActivity, so it works only on activities of that class.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet from home's wallet button, and the tournament currency choice. */
@RunWith(RobolectricTestRunner.class)
public class WalletSelectFragmentTest {

    private static androidx.fragment.app.Fragment shown(Activity activity) {
        return ((FragmentSwitchActivity<?>) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theWalletOpensAndTheCurrencyChoiceGoesOn() {
        AppDriver.storeNewMember("wallet" + System.nanoTime());
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.btnWallet).performClick();
        Activity wallet = AppDriver.next(5000);
        assertTrue(shown(wallet) instanceof WalletSelectFragment);
        // The amounts fill in after the screen appears, so the code waits for the texts. These are
        // the amounts a fresh member is expected to hold.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(wallet).contains("20 tokens"), 5000);
        assertTrue(AppDriver.visibleTexts(wallet).contains("2 tickets"));
        // The token row starts a new activity that hosts token history.
        wallet.findViewById(R.id.layoutToken).performClick();
        Activity history = AppDriver.next(5000);
        assertTrue(shown(history) instanceof TokenHistoryFragment);

        // Nothing in the app opens the currency choice; it is opened here as its screen.
        Activity choice = AppDriver.open(new Intent(main, FragmentSwitchActivity.class)
                .putExtras(FragmentSwitchActivity.buildArguments(FragmentScreen.SPTourneyCurrencySelect, new Bundle())));
        // The second row is the option that must lead to token tournaments.
        choice.findViewById(R.id.row2).performClick();
        Activity tournaments = AppDriver.next(5000);
        assertTrue(shown(tournaments) instanceof TournamentSelectFragment);
        // The list fragment receives its GameData as a Serializable argument under DATA.
        GameData data = (GameData) shown(tournaments).getArguments().getSerializable("DATA");
        assertEquals(Currency.TOKEN, data.getCurrencyType());
    }
}
