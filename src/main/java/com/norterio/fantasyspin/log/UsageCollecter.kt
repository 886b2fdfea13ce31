/*
 * Builds analytics events from the current user's stored account detail and a timestamp, then
 * passes them to Tracker. Every method calls ModelManager.get() each time it runs, so the account
 * detail, balance and uuid are whatever is stored at that moment. The three sendEvent overloads
 * differ only in how extra custom fields are supplied. collectPage builds the same event shape
 * keyed by a page name, and trackOfferWall sends a fixed event carrying the chip balance.
 */
package com.norterio.fantasyspin.log

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.data.ModelManager
import com.kochava.base.Tracker
import org.json.JSONObject
import java.util.Calendar

object UsageCollecter {
    /**
     * An explicit userId or userName overrides the stored account value. The whole build-and-send
     * is wrapped, so any exception is logged and the event is dropped rather than thrown to the
     * caller.
     */
    fun sendEvent(eventName: String, userId: String? = null, userName: String? = null, useUUID: Boolean = true) {
        try {
            // One Calendar reading feeds both dateString and setDate, so the formatted and raw
            // times always match.
            val calendar = Calendar.getInstance()
            val acountDetail = ModelManager.get().loadUserAccountDetail()
            val event = Tracker.Event(eventName).setUserId(userId ?: acountDetail.userId).setUserName(userName ?: acountDetail.name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time)).addCustom("platform", "android").setDate(calendar.time)
            if (useUUID)
                event.addCustom("uuid", ModelManager.get().userModel.uuid)
            Tracker.sendEvent(event)
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    /**
     * Works like the first overload, but the given JSONObject's entries are added as custom fields
     * after the standard ones.
     */
    fun sendEvent(eventName: String, userId: String? = null, userName: String? = null, useUUID: Boolean = true, cusData: JSONObject? = null) {
        try {
            val calendar = Calendar.getInstance()
            val acountDetail = ModelManager.get().loadUserAccountDetail()
            val event = Tracker.Event(eventName).setUserId(userId ?: acountDetail.userId).setUserName(userName ?: acountDetail.name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time)).addCustom("platform", "android").setDate(calendar.time)
            if (useUUID)
                event.addCustom("uuid", ModelManager.get().userModel.uuid)
            if (cusData != null)
                event.addCustom(cusData)
            Tracker.sendEvent(event)
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    /**
     * Lets the caller fill a fresh JSONObject through the lambda; that object is only created and
     * added when the lambda is non-null.
     */
    fun sendEvent(eventName: String, userId: String? = null, userName: String? = null, useUUID: Boolean = true, cusData: ((json: JSONObject) -> Unit)? = null) {
        try {
            val calendar = Calendar.getInstance()
            val acountDetail = ModelManager.get().loadUserAccountDetail()
            val event = Tracker.Event(eventName).setUserId(userId ?: acountDetail.userId).setUserName(userName ?: acountDetail.name)
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time)).addCustom("platform", "android").setDate(calendar.time)
            if (useUUID)
                event.addCustom("uuid", ModelManager.get().userModel.uuid)
            if (cusData != null) {
                val json = JSONObject()
                cusData(json)
                event.addCustom(json)
            }
            Tracker.sendEvent(event)
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    /**
     * Unlike the other methods, this has no try block, so a failure loading the account or balance
     * propagates to the caller. It also omits the platform and uuid fields.
     */
    fun trackOfferWall(offerWall: String) {
        val calendar = Calendar.getInstance()
        val acountDetail = ModelManager.get().loadUserAccountDetail()
        val balance = ModelManager.get().loadBalance()
        Tracker.sendEvent(Tracker.Event("offerwall_entry").setUserId(acountDetail.userId).setUserName(acountDetail.name)
                .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time)).addCustom("location", "store")
                .addCustom("offerwall", offerWall).addCustom("balance", balance.chip.toString()).setDate(calendar.time))

    }

    /**
     * Uses the page name as the event name, substitutes an empty string for a null userId or name,
     * and always adds the uuid.
     */
    fun collectPage(page: String) {
        try {
            val calendar = Calendar.getInstance()
            val acountDetail = ModelManager.get().loadUserAccountDetail()
            val event = Tracker.Event(page).setUserId(acountDetail.userId ?: "").setUserName(acountDetail.name ?: "")
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.time)).addCustom("platform", "android").setDate(calendar.time)
                    .apply { addCustom("uuid", ModelManager.get().userModel.uuid) }
            Tracker.sendEvent(event)
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }
}
