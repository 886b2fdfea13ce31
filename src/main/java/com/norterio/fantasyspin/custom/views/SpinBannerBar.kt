/*
 * Top bar for the spin screen that inflates view_spin_top_bar into itself and overrides every
 * TopBar method with an empty body, so notifications, back, logo, feedback and balance updates
 * have no effect.
 */
package com.norterio.fantasyspin.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norterio.fantasyspin.R

open class SpinBannerBar : AbsTopBar {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun initTopBar() {
        // attachToRoot true adds the inflated views as children of this bar.
        LayoutInflater.from(context).inflate(R.layout.view_spin_top_bar, this, true)
    }

    @Synchronized
    override fun setNotificationCount(notificationCount: Int) {
    }

    override fun setOnSettingDialogDismissRunnable(onDialogDismissRunnable: Runnable?) {
    }

    override fun getOnDialogDismissRunnable(): Runnable? {
        // Returns null because the setter above stores nothing.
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
     * Balance updates are ignored whatever the animation flag.
     */
    override fun setToken(token: Int, animation: Boolean) {
    }

    override fun setTicket(ticket: Int?, animation: Boolean) {
    }

    override fun setChip(chip: Int, animation: Boolean) {
    }
}
