package com.norterio.fantasyspin

import android.app.Activity
import com.norterio.fantasyspin.model.response.GetPromotionResponse

/**
 * Runs the action of a tapped promotion banner. The screen showing the banner handles the actions
 * it knows first; an action left unhandled is only logged.
 */
class PromotionActions {
    companion object {
        fun handle(
            activity: Activity?,
            promotion: GetPromotionResponse.Promotion?,
            handler: (GetPromotionResponse.Promotion) -> Boolean
        ) {
            promotion ?: return
            if (!handler(promotion)) {
                AppLogger.info("Promotion action not handled: ${promotion.action} (activity: ${activity?.javaClass?.simpleName})")
            }
        }
    }
}
