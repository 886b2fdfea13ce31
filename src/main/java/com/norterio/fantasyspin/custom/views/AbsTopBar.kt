/*
 * Base for top bars: each constructor calls initTopBar to build the content, most TopBar methods
 * get empty defaults, and subclasses must provide setToken, setTicket and setChip.
 */
package com.norterio.fantasyspin.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

abstract class AbsTopBar : RelativeLayout, TopBar {
    constructor(context: Context) : super(context) {
        initTopBar()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTopBar()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initTopBar()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initTopBar()
    }

    /**
     * Invoked during construction, before subclass property initialisers run.
     */
    abstract fun initTopBar()

    /**
     * Empty default; Synchronized only makes callers hold the view's lock for a call that changes
     * nothing.
     */
    @Synchronized
    override fun setNotificationCount(notificationCount: Int) {
    }

    override fun setOnSettingDialogDismissRunnable(onDialogDismissRunnable: Runnable?) {
    }

    /**
     * Always null here, as the setter above stores nothing.
     */
    override fun getOnDialogDismissRunnable(): Runnable? {
        return null
    }

    override fun setHeaderBackgroundResource(headerBackgroundResource: Int) {
    }

    override fun enableBack() {
    }

    override fun enableBackIcon() {
    }
    override fun disableBackIcon() {
    }

    override fun enableLogo() {
    }

    override fun enableFeedback(onClickListener: View.OnClickListener?) {
    }

    /**
     * Left abstract, so every concrete bar must supply the token, ticket and chip setters.
     */
    override abstract fun setToken(token: Int, animation: Boolean)

    override abstract fun setTicket(ticket: Int?, animation: Boolean)

    override abstract fun setChip(chip: Int, animation: Boolean)
}
