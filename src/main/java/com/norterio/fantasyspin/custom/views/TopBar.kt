/*
 * Contract shared by the app's top bars: back, logo and feedback controls, header background,
 * notification count, a dismiss runnable, and token, ticket and chip balances with an animation
 * flag.
 */
package com.norterio.fantasyspin.custom.views

import android.view.View

interface TopBar {
    fun setNotificationCount(notificationCount: Int)

    fun setOnSettingDialogDismissRunnable(runnable: Runnable?)

    fun getOnDialogDismissRunnable(): Runnable?

    fun setHeaderBackgroundResource(headerBackgroundResource: Int)

    fun enableBack()

    fun enableBackIcon()

    fun disableBackIcon()

    fun enableLogo()

    fun enableFeedback(onClick: View.OnClickListener?)

    fun setToken(token: Int, animation: Boolean)

    /**
     * The ticket count is nullable, unlike the token and chip counts.
     */
    fun setTicket(ticket: Int?, animation: Boolean)

    fun setChip(chip: Int, animation: Boolean)
}
