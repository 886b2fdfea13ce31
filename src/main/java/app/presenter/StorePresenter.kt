/*
 * Drives a store screen. Each time the screen resumes, it fetches the goods list for the current
 * user, looks up billing SKU details for the returned items off the main thread, caches them, and
 * hands the response to the fragment. A later purchaseItem call matches a store key against those
 * cached details and asks the fragment to start the purchase flow, so it does nothing until a load
 * has finished. recordPurchase sends a tracker event and keeps a JSON list of paying user ids in
 * the common model, which decides which AppsFlyer event is logged. Coroutines and Rx subscriptions
 * are cancelled or disposed when the fragment is destroyed.
 */
package app.presenter

import android.os.Bundle
import app.billing.BillingManager
import app.fragments.StoreFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AppsFlyerLib
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.StoreItem
import com.grasea.grandroid.api.RequestFail
import com.kochava.base.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import java.util.Calendar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The class is itself the coroutine scope, so launch calls inside it run on the main dispatcher
 * under the scope job unless another dispatcher is given.
 */
class StorePresenter : BaseFragmentPresenter<StoreFragment>(), CoroutineScope, BillingManager.PurchaseListener {
    /**
     * Assigned in onFragmentCreate, so any request made before then throws because the property is
     * still uninitialised.
     */
    lateinit var api: API
    private var storeItems: List<StoreItem> = ArrayList()
    private val scope = Job()
    private val disposables = CompositeDisposable()
    /**
     * Null until the first successful load sets it, and it stays null if the response has no chip
     * list.
     */
    private var purchases: List<SkuDetails>? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        contract?.initViews()
    }

    /**
     * Disposing the composite and cancelling the job stop pending goods-list callbacks and SKU
     * lookups from reaching a destroyed fragment.
     */
    override fun onFragmentDestroy() {
        if (!disposables.isDisposed) disposables.dispose()
        scope.cancel()
    }

    override fun onFragmentPause() {

    }

    /**
     * Reloads on every resume, so coming back to the screen refreshes both the items and the SKU
     * details.
     */
    override fun onFragmentResume() {
        loadGoodList()
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        contract?.networkNotFound()
    }

    /**
     * The request runs on an IO thread and its result is handled on the main thread; errors are
     * only printed.
     */
    private fun loadGoodList() {
        disposables.add(
                api.getGoodList(ModelManager.get().userId, "android")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            it?.also { response ->
                                if (response.isSuccess) {
                                    // The SKU query runs on the Default dispatcher, and the list
                                    // is then shown back on Main.
                                    launch(Dispatchers.Default) {
                                        var skuDetailsList : List<SkuDetails>? = null
                                        response.chip?.also { items ->
                                            storeItems = items
                                            // Items without a store key are dropped before the
                                            // query, so three items with one null key give a query
                                            // for two SKUs.
                                            skuDetailsList = BillingManager.queryDetails(items.mapNotNull { it.storeKey })
                                            AppLogger.log("skus: $skuDetailsList")
                                        }
                                        // Written even when the response has no chip list, which
                                        // clears any earlier details back to null.
                                        purchases = skuDetailsList
                                        withContext(Dispatchers.Main) {
                                            contract?.showGoodList(response)
                                        }
                                    }
                                } else {
                                    contract?.onRequestFailed(response.message)
                                }
                            }
                        }, { it.printStackTrace() })
        )
    }

    fun purchaseItem(storeKey: String) {
        // Returns silently when no loaded SKU matches the key or when nothing has loaded yet.
        var purchase = purchases?.firstOrNull { it.sku == storeKey }
        purchase?.let {
            contract?.launchPurchase(it)
        }
    }

    /**
     * Does nothing unless productId matches the store key of an item in the given list.
     */
    override fun recordPurchase(list: List<StoreItem>, productId: String, orderId: String?) {
        val item = list.firstOrNull { it.storeKey == productId }
        if (item != null) {
            AppLogger.log("Do record....")
            val calendar = Calendar.getInstance()
            val event = Tracker.Event("paywall_click")
                    .setUserId(ModelManager.get().userModel.userId)
                    .setUserName(ModelManager.get().loadUserAccountDetail().name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.getTime()))
                    .addCustom("item", item.storeKey ?: "")
                    .addCustom("chips", java.lang.String.valueOf(item.chip))
                    .addCustom("tickets", java.lang.String.valueOf(item.ticket))
                    .setDate(calendar.getTime())
            Tracker.sendEvent(event)
            try {
                // A missing record is treated as an empty JSON array, so the first purchase starts
                // a new list.
                val sPurchase = ModelManager.get().commonModel.purchaseRecord ?: "[]"
                val jsonArray = JSONArray(sPurchase)

                var isFirstTimePurchase = true
                // Scans the stored ids for the current user, and one match marks the user as
                // having bought before.
                for (i in 0 until jsonArray.length()) {
                    if (ModelManager.get().userModel.userId.equals(jsonArray.optString(i))) {
                        isFirstTimePurchase = false
                        break
                    }
                }

                // 紀錄本次有付費紀錄
                val values = mutableMapOf<String, Any>("af_price" to (item.price?.toFloat() ?: 0F), "af_content_id" to (item.storeKey ?: ""))

                // The user id is appended and saved only in this branch, so the stored list holds
                // each user at most once.
                if (isFirstTimePurchase) {
                    jsonArray.put(ModelManager.get().userModel.userId)
                    ModelManager.get().commonModel.putPurchaseRecord(jsonArray.toString())
                    AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getAppContext(), "iap", values)
                } else {
                    AppsFlyerLib.getInstance().logEvent(FantasySpinApplication.getAppContext(), "firstTimePurchase", values)
                }
                AppLogger.log("Current purchase record size:" + jsonArray.length() + "\n" + jsonArray)
            } catch (e: Exception) {
                // Any exception from parsing the stored record or from logging ends up here; the
                // tracker event above has already been sent by then.
                e.printStackTrace()
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }

    override fun onPurchasesRestored(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }

}
