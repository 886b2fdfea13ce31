package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.StoreItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The store's link to Play Billing, over one client that connects when first needed. A paid
 * purchase is sent to the server, which checks it and credits the pack; only then is it consumed,
 * so the pack can be bought again. A purchase the server did not take stays owned and is sent
 * again the next time the store loads its products.
 */
object BillingManager : PurchasesUpdatedListener {

    /**
     * Told about every billing flow's outcome, about owned purchases sent again, and about each
     * purchase the server has credited.
     */
    interface PurchaseListener {
        fun recordPurchase(list: List<StoreItem>, productId: String, orderId: String?)

        fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)

        fun onPurchasesRestored(billingResult: BillingResult, purchases: MutableList<Purchase>?)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The store that launched the last flow; it gets the outcome of that flow and of later
     * restores.
     */
    private var listener: PurchaseListener? = null

    private val client: BillingClient by lazy {
        BillingClient.newBuilder(FantasySpinApplication.getAppContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    private suspend fun connect(): Boolean {
        if (client.isReady) return true
        return suspendCoroutine { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    cont.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * The store listings of the given product ids, or null when billing is unavailable. Owned
     * purchases that the server has not credited yet are sent again first.
     */
    suspend fun queryDetails(skus: List<String>): List<SkuDetails>? {
        if (!connect()) return null
        restorePurchases()
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.INAPP).build()
        return suspendCoroutine { cont ->
            client.querySkuDetailsAsync(params) { billingResult, list ->
                cont.resume(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) list else null)
            }
        }
    }

    /**
     * Starts the billing flow for one product. The outcome comes to onPurchasesUpdated.
     */
    fun launchPurchase(activity: Activity, skuDetails: SkuDetails, purchaseListener: PurchaseListener) {
        listener = purchaseListener
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val result = client.launchBillingFlow(activity, params)
        AppLogger.log("launchBillingFlow: $result")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        listener?.onPurchasesUpdated(billingResult, purchases)
        // A cancelled or failed flow brings no purchase, so nothing is sent to the server.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            scope.launch {
                for (purchase in purchases) verify(purchase)
            }
        }
    }

    private suspend fun restorePurchases() {
        val result: Pair<BillingResult, MutableList<Purchase>> = suspendCoroutine { cont ->
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, list ->
                cont.resume(Pair(billingResult, list.toMutableList()))
            }
        }
        if (result.second.isEmpty()) return
        scope.launch {
            listener?.onPurchasesRestored(result.first, result.second)
            for (purchase in result.second) verify(purchase)
        }
    }

    /**
     * Sends a paid purchase to the server. When the server credits it, the new balance is kept
     * and broadcast, the purchase is consumed and the listener records it.
     */
    private suspend fun verify(purchase: Purchase) {
        // A pending purchase is not paid yet; it comes back once it is.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val productId = purchase.skus.firstOrNull() ?: return
        val userId = ModelManager.get().userId
        try {
            val api = RetrofitAPI.getAPI()
            val response = api.purchaseFlow(
                MultipartBody.Part.createFormData("signedData", purchase.originalJson),
                MultipartBody.Part.createFormData("signature", purchase.signature ?: ""),
                MultipartBody.Part.createFormData("sku", productId),
                MultipartBody.Part.createFormData("uid", userId)
            )
            if (response?.isSuccess != true) {
                AppLogger.log("purchase not credited: ${response?.message}")
                return
            }
            response.balance?.let {
                ModelManager.get().updateBalance(it)
                EventBusHelper.updateBalance(it)
            }
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, _ ->
                AppLogger.log("consume $productId: $result")
            }
            val items = api.getGoodListFlow(userId, "android")?.chip ?: emptyList<StoreItem>()
            listener?.recordPurchase(items, productId, purchase.orderId)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}
