/*
 * A thin wrapper over the default greenrobot EventBus. It registers and unregisters subscribers
 * only when that changes something, and posts score updates as ordinary events. Balance and jersey
 * bitmap updates are posted as sticky events, so a subscriber that registers later still receives
 * the latest value. Before the stored jersey event is replaced or removed, its release() is
 * called.
 */
package com.norterio.fantasyspin.custom

import android.graphics.Bitmap
import com.norterio.fantasyspin.event.BalanceEvent
import com.norterio.fantasyspin.event.JerseyBitmapEvent
import com.norterio.fantasyspin.event.UserScoreEvent
import com.norterio.fantasyspin.model.Balance
import com.norterio.fantasyspin.model.response.LoginResponse
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object EventBusHelper {
    /**
     * Register main event bus.
     */
    @JvmStatic
    fun registerEventBus(watcher: Any?) {
        // EventBus throws when the same subscriber is registered twice, so repeated calls from a
        // lifecycle method return early here.
        if (EventBus.getDefault().isRegistered(watcher)) {
            return
        }
        EventBus.getDefault().register(watcher)
    }

    /**
     * Unregister event bus
     */
    @JvmStatic
    fun unregisterEventBus(watcher: Any?) {
        // The check makes this safe to call more than once, or on an object that was never
        // registered.
        if (EventBus.getDefault().isRegistered(watcher)) {
            EventBus.getDefault().unregister(watcher)
        }
    }

    /**
     * Post the user's updated score.
     */
    @JvmStatic
    fun updateUserScore(score: LoginResponse.UserAccountDetail.UserAccountScore?) {
        val event = UserScoreEvent(score)
        // A plain post reaches only the subscribers registered right now and is not kept
        // afterwards.
        EventBus.getDefault().post(event)
    }

    fun updateBalance(balance: Balance) {
        updateBalance(balance.token, balance.chip, balance.ticket)
    }

    fun updateBalance(token: Int, chips: Int, ticket: Int?) {
        val event = BalanceEvent(token, chips, ticket)
        // The sticky post replaces the previously stored BalanceEvent, so only the newest balance
        // is kept; ticket may be null.
        EventBus.getDefault().postSticky(event)
    }

    @JvmStatic
    fun submitCurrentJerseyBitmap(bitmap: Bitmap) {
        // Fetch the old sticky event first so its release() runs before the new event overwrites
        // it.
        val currentEvent = EventBus.getDefault().getStickyEvent(JerseyBitmapEvent::class.java)
        if (currentEvent != null) {
            currentEvent.release()
        }
        // The WeakReference does not keep the bitmap alive, so the caller must hold its own
        // reference for subscribers to find it.
        val event = JerseyBitmapEvent(WeakReference(bitmap))
        EventBus.getDefault().postSticky(event)
    }

    @JvmStatic
    fun clearSurrentJerseyBitmap() {
        val currentEvent = EventBus.getDefault().getStickyEvent(JerseyBitmapEvent::class.java)
        if (currentEvent != null) {
            currentEvent.release()
        }
        // After removal, subscribers that register later get no jersey bitmap until one is
        // submitted again.
        EventBus.getDefault().removeStickyEvent(JerseyBitmapEvent::class.java)
    }
}
