package services

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tells analytics which user is on the device. An empty or null id leaves the current one.
 */
object AnalyticsTracker {
    fun identify(context: Context, userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }
}
