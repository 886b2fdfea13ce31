/*
 * Gives Java and Kotlin callers short ways to start or extend a SpannableBuilder with styled text.
 * The styling variants in the object all forward to the top-level styledText or to the
 * appendStyled extension. appendStyled turns each given option into one span and lays them all
 * over the whole appended text through appendWithSpans. The unstyled variants go straight to the
 * builder's plain append. appendImage decodes a drawable and sends it through the builder's
 * ImageOverlay branch.
 */
package spannable

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.overlay.ImageOverlay
import app.overlay.OverlayItem
import com.norterio.fantasyspin.R

/**
 * Shortcuts that start or extend a SpannableBuilder with styled text. A null colour or typeface
 * leaves the view's own; click makes the text a link to the item's style.
 */
object TextBuilder {

    @JvmStatic
    fun create(): SpannableBuilder = SpannableBuilder()

    @JvmStatic
    fun plain(text: CharSequence): SpannableBuilder = SpannableBuilder().append(text)

    @JvmStatic
    fun from(text: CharSequence): SpannableBuilder = plain(text)

    /**
     * This one-argument linkify adds no link and no span; it returns the same result as plain.
     */
    @JvmStatic
    fun linkify(text: CharSequence): SpannableBuilder = plain(text)

    /**
     * Identical to styled. A link appears only when click is non-null; otherwise the options only
     * colour or style the text.
     */
    @JvmStatic
    fun linkify(
        text: CharSequence,
        textColor: Int?,
        bgColor: Int?,
        typeface: Typeface?,
        bold: Boolean,
        click: OverlayItem?,
    ): SpannableBuilder = styledText(text, textColor, bgColor, typeface, bold, click)

    @JvmStatic
    fun styled(
        text: CharSequence,
        textColor: Int?,
        bgColor: Int?,
        typeface: Typeface?,
        bold: Boolean,
        click: OverlayItem?,
    ): SpannableBuilder = styledText(text, textColor, bgColor, typeface, bold, click)

    /**
     * Appends to the given builder and returns that same builder, so calls chain. This overload
     * never sets bold and never adds a link.
     */
    @JvmStatic
    fun styled(
        builder: SpannableBuilder,
        text: CharSequence,
        textColor: Int?,
        bgColor: Int?,
        typeface: Typeface?,
    ): SpannableBuilder = builder.appendStyled(text, textColor, bgColor, typeface)

    @JvmStatic
    fun appendStyled(
        builder: SpannableBuilder,
        text: CharSequence,
        textColor: Int?,
        bgColor: Int?,
        typeface: Typeface?,
    ): SpannableBuilder = builder.appendStyled(text, textColor, bgColor, typeface)

    /**
     * textColor is a non-null Int here, so a colour span is always added. Unlike TextOverlay's 0,
     * a value of 0 is applied as a colour.
     */
    @JvmStatic
    fun colored(text: CharSequence, textColor: Int): SpannableBuilder = styledText(text, textColor)

    @JvmStatic
    fun appendColored(builder: SpannableBuilder, text: CharSequence, textColor: Int): SpannableBuilder =
        builder.appendStyled(text, textColor)

    @JvmStatic
    fun append(builder: SpannableBuilder, text: CharSequence): SpannableBuilder = builder.append(text)

    /**
     * The chip icon, at the height of the text.
     */
    @JvmStatic
    fun appendCurrencyIcon(builder: SpannableBuilder, context: Context): SpannableBuilder =
        builder.appendImage(context, R.drawable.chip)
}

/**
 * The defaults let Kotlin callers name only the options they need. With every option left at its
 * default, the result is the text with no spans.
 */
fun styledText(
    text: CharSequence = "",
    textColor: Int? = null,
    bgColor: Int? = null,
    typeface: Typeface? = null,
    bold: Boolean = false,
    click: OverlayItem? = null,
): SpannableBuilder = SpannableBuilder().appendStyled(text, textColor, bgColor, typeface, bold, click)

fun spannableText(
    text: CharSequence = "",
    textColor: Int? = null,
    bgColor: Int? = null,
    typeface: Typeface? = null,
    bold: Boolean = false,
    click: OverlayItem? = null,
): SpannableBuilder = styledText(text, textColor, bgColor, typeface, bold, click)

fun CharSequence.toStyledText(
    textColor: Int? = null,
    bgColor: Int? = null,
    typeface: Typeface? = null,
    bold: Boolean = false,
    click: OverlayItem? = null,
): SpannableBuilder = styledText(this, textColor, bgColor, typeface, bold, click)

fun SpannableBuilder.appendStyled(
    text: CharSequence,
    textColor: Int? = null,
    bgColor: Int? = null,
    typeface: Typeface? = null,
    bold: Boolean = false,
    click: OverlayItem? = null,
): SpannableBuilder {
    // Spans are collected in this order and all cover the same range. For example, textColor =
    // Color.RED with bold = true gives a ForegroundColorSpan and a StyleSpan(BOLD) over the whole
    // text. There is no italic option, so bold here is never bold-italic.
    val spans = ArrayList<Any>()
    textColor?.let { spans.add(ForegroundColorSpan(it)) }
    bgColor?.let { spans.add(BackgroundColorSpan(it)) }
    typeface?.let { spans.add(SpannableBuilder.typefaceSpan(it)) }
    if (bold) spans.add(StyleSpan(Typeface.BOLD))
    // clickSpan also sets LinkMovementMethod on the item's view, if it has one, at the moment of
    // building. The tap's ClickEventInfo carries text.toString(), so any spans already inside text
    // are not included.
    click?.let { spans.add(SpannableBuilder.clickSpan(it, text.toString())) }
    // The spread turns the list into varargs. An empty list still appends the text, just without
    // styling.
    return appendWithSpans(text, *spans.toTypedArray())
}

/**
 * The drawable's bitmap at the height of the text.
 */
fun SpannableBuilder.appendImage(context: Context, resId: Int): SpannableBuilder =
    append(ImageOverlay(context, BitmapFactory.decodeResource(context.resources, resId)))
