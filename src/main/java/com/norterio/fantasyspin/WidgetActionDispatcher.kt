package com.norterio.fantasyspin

import com.norterio.fantasyspin.common.BaseActivity
import com.norterio.fantasyspin.model.response.Widget

/**
 * Runs the action of a tapped home widget. The home screen handles the actions it knows first;
 * an action left unhandled is only logged.
 */
object WidgetActionDispatcher {
    fun dispatch(activity: BaseActivity<*>?, widget: Widget?, handler: (Widget) -> Boolean) {
        widget ?: return
        if (!handler(widget)) {
            AppLogger.info("Widget action not handled: ${widget.action} (activity: ${activity?.javaClass?.simpleName})")
        }
    }
}
