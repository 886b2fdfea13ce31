/*
 * Error handler for remove-friend requests; it only logs the throwable through AppLogger.
 */
package app.presenter

import com.norterio.fantasyspin.AppLogger

object RemoveFriendErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.logError(error)
    }
}
