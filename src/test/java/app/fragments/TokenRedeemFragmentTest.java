/*
 * Checks the token redeem screen end to end against the server. Each test registers a fresh
 * member, posts its eligibility details, starts the app and taps home's redeem button to reach the
 * redeem fragment. The first test redeems, then follows the history link into the ledger and
 * compares its single month row with the balance read beforehand. The second test spends the
 * tokens through a direct server call before the screen opens, so the app's redeem is refused.
 * Balances are read from both the server and the app's model, so the assertions check that the two
 * agree.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TableRow;
import android.widget.TextView;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeeming tokens from home's redeem button, for a user whose token account is set up. */
@RunWith(RobolectricTestRunner.class)
public class TokenRedeemFragmentTest {

    /** A new member whose birthday and location pass the token rules, on the redeem screen. */
    private static FragmentSwitchActivity<?> openRedeem(String userId) {
        // Posted before startApp, so the server already holds the member's eligibility details
        // when the app first asks for them.
        AppDriver.post("/fs/api/verify_token_user", "userId", userId, "birthday", "1990-04-07", "country", "US", "state", "CA");
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEredeemtknbtn).performClick();
        // The redeem button starts a FragmentSwitchActivity, which next opens. The wait below then
        // holds until its container shows the redeem fragment, because the fragment can arrive
        // after the activity is resumed.
        FragmentSwitchActivity<?> redeem = (FragmentSwitchActivity<?>) AppDriver.next(5000);
        AppDriver.waitFor(() -> redeem.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TokenRedeemFragment, 5000);
        return redeem;
    }

    /**
     * Reads balance.token from the server's get_info reply. This is independent of what the app's
     * model holds.
     */
    private static int tokens(String userId) {
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("balance").get("token").getAsInt();
    }

    @Test
    public void aRedeemTakesTheTokensAndTheLedgerShowsIt() {
        String userId = AppDriver.storeNewMember("redeemer" + System.nanoTime());
        FragmentSwitchActivity<?> redeem = openRedeem(userId);
        // Read before redeeming, because the ledger's month row must show this amount later.
        int before = tokens(userId);
        redeem.findViewById(R.id.btnRedeem).performClick();
        // Polls the app's own balance until it reaches zero, which shows the redeem reply has
        // arrived. The server is then checked separately.
        AppDriver.waitFor(() -> ModelManager.get().loadBalance().getToken() == 0, 10000);
        assertEquals(0, tokens(userId));

        TextView historyLink = redeem.findViewById(R.id.tvTokenHistory);
        Spanned link = (Spanned) historyLink.getText();
        // The history link is a clickable span inside the text view, not a button, so its first
        // span is fired directly to open the ledger.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(historyLink);
        Activity history = AppDriver.next(5000);
        android.widget.TableLayout table = history.findViewById(R.id.tableLayout);
        // A fresh member has one month of activity, so exactly one ledger row is expected once it
        // loads.
        AppDriver.waitFor(() -> table.getChildCount() == 1, 10000);
        TableRow month = (TableRow) table.getChildAt(0);
        // Cell 2 of the month row must equal the balance before redeeming, and cell 4 must read 0.
        // No other cells are checked.
        assertEquals(String.valueOf(before), ((TextView) month.getChildAt(2)).getText().toString());
        assertEquals("0", ((TextView) month.getChildAt(4)).getText().toString());
    }

    @Test
    public void notEnoughTokensIsRefused() {
        String userId = AppDriver.storeNewMember("spent" + System.nanoTime());
        // Eligibility is posted before the market call below. openRedeem posts it again later.
        AppDriver.post("/fs/api/verify_token_user", "userId", userId, "birthday", "1990-04-07", "country", "US", "state", "CA");
        // Every token is redeemed already, at the market itself.
        AppDriver.post("/fs/api/login_adr_market", "userId", userId, "platform", "android");
        FragmentSwitchActivity<?> redeem = openRedeem(userId);
        redeem.findViewById(R.id.btnRedeem).performClick();
        // The refusal appears as a dialog, and its text is matched exactly.
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Not enough tokens."), 10000);
        // The server still reports zero tokens after the refused attempt.
        assertEquals(0, tokens(userId));
    }
}
