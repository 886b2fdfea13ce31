/*
 * Image span that centers its drawable vertically against the surrounding text line. Both getSize
 * and draw fetch the drawable through a weakly held cache. getSize reports the bounds' right edge
 * as the width and copies the paint's font metrics, so the span does not change the line height.
 * draw then shifts the canvas so the image sits centered.
 */
package com.norterio.fantasyspin.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    /**
     * A weak reference lets the drawable be collected; getCachedDrawable reloads it through
     * getDrawable once the reference is cleared.
     */
    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
    }

    private Drawable getCachedDrawable() {   // getting cached drawable
        Drawable d = mDrawableRef != null ? mDrawableRef.get() : null;
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        // The save and restore pair keeps the translation from affecting the rest of the text
        // drawing.
        canvas.save();
        int intrinsicHeight = b.getIntrinsicHeight();
        int ascent = paint.getFontMetricsInt().ascent;
        int descent = paint.getFontMetricsInt().descent;
        // align the drawable's vertical center with the center of the text line
        int transY = bottom - b.getBounds().bottom + (intrinsicHeight - descent + ascent) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The width is the bounds' right edge, which equals the drawable width when its bounds
        // start at zero.
        return rect.right;
    }
}
