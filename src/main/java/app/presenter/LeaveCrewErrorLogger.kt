/*
 * Error handler for leave-crew requests; it only logs the throwable through AppLogger.
 */
package app.presenter

import com.norterio.fantasyspin.AppLogger

object LeaveCrewErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.logError(error)
    }
}
