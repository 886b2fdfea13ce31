/*
 * Tests buying chip packs against the server. openStore starts MainActivity, taps the nav bar's
 * ticket button, follows StoreActivity, and waits for its six rows. buy sets
 * BillingClient.testNextPurchase before tapping the first pack, so the purchase that comes back is
 * either the built Purchase or none. Chip balances are checked both on the server through get_info
 * and in the app's stored balance.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chip store, opened from the nav bar's ticket button; packs are bought through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    private static RecyclerView openStore() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.btnTicket).performClick();
        StoreActivity store = AppDriver.follow(main, StoreActivity.class, 5000);
        RecyclerView rows = store.findViewById(R.id.recyclerView);
        // The wait also requires row 0's holder, because buy clicks that row.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 6 && rows.findViewHolderForAdapterPosition(0) != null, 10000);
        return rows;
    }

    private static int chips(String userId) {
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("balance").get("chip").getAsInt();
    }

    private static void buy(RecyclerView rows, String purchaseToken) throws Exception {
        // A null token sets no purchase. Otherwise a Purchase is built with the chip-pack product
        // id, an orderId and purchaseToken made from the token, purchaseState 1 and a signature
        // string.
        BillingClient.testNextPurchase = purchaseToken == null ? null : new Purchase("{\"productId\":\"fs.stack_of_chip_ticket\","
                + "\"orderId\":\"o-" + purchaseToken + "\",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":1}", "sig");
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void unpaidPurchaseGrantsNothingAndPaidOneCredits() throws Exception {
        String userId = AppDriver.storeNewMember("buyer" + System.nanoTime());
        RecyclerView rows = openStore();
        // A pack with no tickets shows no "+0" ticket line.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTicket).getVisibility());
        int before = chips(userId);
        // A buy with no purchase must leave the server balance unchanged after the idle.
        buy(rows, null);
        AppDriver.idleFor(1000);
        assertEquals(before, chips(userId));

        buy(rows, "paid-" + System.nanoTime());
        // The paid pack adds 5000 chips, so a balance of 200 must become 5200. The app's stored
        // balance is polled first, then the server's value is asserted.
        AppDriver.waitFor(() -> ModelManager.get().loadBalance().getChip() == before + 5000, 10000);
        assertEquals(before + 5000, chips(userId));
    }

    @Test
    public void aPurchaseTokenIsCreditedOnce() throws Exception {
        String userId = AppDriver.storeNewMember("rebuyer" + System.nanoTime());
        RecyclerView rows = openStore();
        int before = chips(userId);
        String token = "once-" + System.nanoTime();
        buy(rows, token);
        AppDriver.waitFor(() -> chips(userId) == before + 5000, 10000);
        // The same purchase again (a replayed token) is refused, and stays unconsumed.
        buy(rows, token);
        AppDriver.idleFor(1500);
        assertEquals(before + 5000, chips(userId));
        assertEquals(before + 5000, ModelManager.get().loadBalance().getChip());
    }
}
