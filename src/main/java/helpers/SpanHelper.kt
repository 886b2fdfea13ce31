package helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.custom.CenteredImageSpan

object SpanHelper {
    private val ICONS = mapOf(
        "@chip nofs icon@" to R.drawable.offer_wall_home_chips,
        "@token icon@" to R.drawable.fs_token_top
    )

    /**
     * Each @-wrapped icon marker in text is shown as its currency icon, centred on the line; the
     * rest of the text is kept as it is.
     */
    @JvmStatic
    fun replaceIcons(text: String, context: Context): CharSequence {
        val builder = SpannableStringBuilder(text)
        for ((marker, icon) in ICONS) {
            var start = builder.indexOf(marker)
            while (start >= 0) {
                builder.setSpan(CenteredImageSpan(context, icon), start, start + marker.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = builder.indexOf(marker, start + marker.length)
            }
        }
        return builder
    }
}
