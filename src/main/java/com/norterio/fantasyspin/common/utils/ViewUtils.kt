/*
 * Stateless helpers that read screen and system-bar metrics from a Context and prepare views for
 * drawing. Each method stands alone with no shared state or call order.
 */
package com.norterio.fantasyspin.common.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

object ViewUtils {

    fun getFullScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    fun getStatusBarHeightOnCreate(context: Context): Int {
        var statusBarHeight = 0
        // Looks up the platform dimension by name at runtime; getIdentifier returns 0 when it is
        // absent, which leaves the height at 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    fun isEnableNavigationBar(context: Context?): Boolean {
        // A null context and a missing setting both count as a visible navigation bar; only a
        // stored 1 means hidden.
        context ?: return true
        return try {
            Settings.Global.getInt(context.contentResolver, "navigationbar_hide_bar_enabled") != 1
        } catch (ignored: Settings.SettingNotFoundException) {
            true
        }
    }

    fun shouldRunOnHWLayer(v: View?): Boolean {
        // True only when the view has no layer yet and reports overlapping rendering.
        return v != null && v.layerType == View.LAYER_TYPE_NONE && ViewCompat.hasOverlappingRendering(v)
    }

    /**
     * Render simple vertical gradient text
     */
    @JvmOverloads
    fun renderGradientText(
        view: TextView,
        colors: IntArray = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0x33FFFFFF),
        positions: FloatArray = floatArrayOf(0f, 0.4f, 1f),
    ) {
        // Measuring with 0, which is an UNSPECIFIED spec, gives the text's wanted size even before
        // layout, so the vertical gradient down the centre line spans the full text height.
        view.measure(0, 0)
        val shader = LinearGradient(
            /* x0= */ view.measuredWidth / 2f,
            /* y0= */ 0f,
            /* x1= */ view.measuredWidth / 2f,
            /* y1= */ view.measuredHeight.toFloat(),
            /* colors= */ colors,
            /* positions= */ positions,
            /* tile= */ Shader.TileMode.CLAMP,
        )
        // The shader overrides the paint colour, so the TextView's text colour stops showing until
        // the shader is cleared.
        view.paint.shader = shader
    }
}
