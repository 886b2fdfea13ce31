package com.norterio.fantasyspin

import android.graphics.Color
import android.graphics.Typeface

/**
 * Colours shared by styled text.
 */
object TextStyles {

    /**
     * The yellow of highlighted words, as in "FREE Tickets".
     */
    @JvmField
    val yellowTab: Int = Color.parseColor("#ffc700")

    /**
     * Faces for styled spans of text: the bold face for emphasis.
     */
    object FontLoader {
        @JvmStatic
        fun typeface(): Typeface = getBoldTypeface()

        @JvmStatic
        fun load(): Typeface = getBoldTypeface()

        @JvmStatic
        fun getTypeface(): Typeface = getBoldTypeface()

        @JvmStatic
        fun getBoldTypeface(): Typeface = Typeface.DEFAULT_BOLD

        @JvmStatic
        fun emphasisTypeface(): Typeface = Typeface.DEFAULT_BOLD
    }
}
