package com.norterio.fantasyspin

import android.graphics.Color

/**
 * Colours shared by styled text.
 */
object TextStyles {

    /**
     * The yellow of highlighted words, as in "FREE Tickets".
     */
    @JvmField
    val yellowTab: Int = Color.parseColor("#ffc700")
}
