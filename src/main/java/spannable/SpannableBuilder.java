package spannable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.overlay.ImageOverlay;
import app.overlay.LayoutSpec;
import app.overlay.OverlayItem;
import app.overlay.TagOverlay;
import app.overlay.TextOverlay;
import spanevents.ClickEventInfo;

/**
 * Builds styled text from plain strings and overlay items:
 * <ul>
 * <li>TextOverlay: its label, in the colour given as the second constructor argument (0 keeps the
 * view's colour), with its typeface, letter spacing, shadow, bold, italic and underline, and
 * clickable when it carries an OverlayItem;</li>
 * <li>ImageOverlay: its bitmap, at its width and height, or at the text height when they are 0,
 * with its padding (dp) on both sides;</li>
 * <li>TagOverlay: its label under its payload span, with its code as the span flags;</li>
 * <li>OverlayItem: its label (or its view's text when it has none) as a link that calls its style
 * when enabled, in its columns value as colour when that is not 0.</li>
 * </ul>
 * build returns a copy, so appending afterwards does not change text already built.
 */
public class SpannableBuilder {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpannableBuilder append(CharSequence s) {
        if (s != null) {
            text.append(s);
        }
        return this;
    }

    public SpannableBuilder appendText(CharSequence s) {
        return append(s);
    }

    /**
     * Appends s with each of spans over all of it.
     */
    public SpannableBuilder appendWithSpans(CharSequence s, Object... spans) {
        if (s == null) {
            return this;
        }
        int start = text.length();
        text.append(s);
        for (Object span : spans) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableBuilder append(LayoutSpec item) {
        if (item instanceof TextOverlay) {
            appendTextOverlay((TextOverlay) item);
        } else if (item instanceof ImageOverlay) {
            appendImageOverlay((ImageOverlay) item);
        } else if (item instanceof TagOverlay) {
            TagOverlay tag = (TagOverlay) item;
            int start = text.length();
            text.append(tag.getLabel());
            text.setSpan(tag.getPayload(), start, text.length(), tag.getCode());
        } else if (item instanceof OverlayItem) {
            OverlayItem link = (OverlayItem) item;
            String label = link.getLabel();
            if (label == null) {
                label = link.getTextView() != null ? link.getTextView().getText().toString() : "";
            }
            if (link.isEnabled()) {
                appendWithSpans(label, clickSpan(link, label));
            } else {
                append(label);
            }
        }
        return this;
    }

    public SpannableBuilder appendSpan(LayoutSpec item) {
        return append(item);
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(text);
    }

    private void appendTextOverlay(TextOverlay overlay) {
        String label = overlay.getLabel();
        if (label == null) {
            return;
        }
        List<Object> spans = new ArrayList<>();
        if (overlay.getOffset() != 0) {
            spans.add(new ForegroundColorSpan(overlay.getOffset()));
        }
        if (overlay.getTypeface() != null) {
            spans.add(typefaceSpan(overlay.getTypeface()));
        }
        if (overlay.getLetterSpacing() != 0f) {
            spans.add(new LetterSpacingSpan(overlay.getLetterSpacing()));
        }
        if (overlay.isShadowed()) {
            spans.add(new ShadowSpan());
        }
        if (overlay.isBold() && overlay.isItalic()) {
            spans.add(new StyleSpan(Typeface.BOLD_ITALIC));
        } else if (overlay.isBold()) {
            spans.add(new StyleSpan(Typeface.BOLD));
        } else if (overlay.isItalic()) {
            spans.add(new StyleSpan(Typeface.ITALIC));
        }
        if (overlay.isUnderlined()) {
            spans.add(new UnderlineSpan());
        }
        if (overlay.getOverlay() != null) {
            spans.add(clickSpan(overlay.getOverlay(), label));
        }
        appendWithSpans(label, spans.toArray());
    }

    private void appendImageOverlay(ImageOverlay overlay) {
        if (overlay.getBitmap() == null) {
            return;
        }
        float density = overlay.getContext() != null
                ? overlay.getContext().getResources().getDisplayMetrics().density : 1f;
        String label = overlay.getLabel() != null && !overlay.getLabel().isEmpty() ? overlay.getLabel() : " ";
        appendWithSpans(label, new BitmapSpan(overlay.getBitmap(), overlay.getWidth(), overlay.getHeight(),
                Math.round(overlay.getPadding() * density)));
    }

    /**
     * A span that draws the text in typeface.
     */
    public static Object typefaceSpan(Typeface typeface) {
        return new FontSpan(typeface);
    }

    /**
     * A link over label that calls the item's style with the item's view. The view gets
     * LinkMovementMethod so the taps reach the link.
     */
    public static Object clickSpan(final OverlayItem item, final String label) {
        final TextView textView = item.getTextView();
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (item.getStyle() != null) {
                    item.getStyle().onClick(textView, new ClickEventInfo(label));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if (item.getColumns() != 0) {
                    ds.setColor(item.getColumns());
                }
            }
        };
    }

    private static class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.setTypeface(typeface);
        }
    }

    private static class LetterSpacingSpan extends MetricAffectingSpan {
        private final float spacing;

        LetterSpacingSpan(float spacing) {
            this.spacing = spacing;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setLetterSpacing(spacing);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.setLetterSpacing(spacing);
        }
    }

    private static class ShadowSpan extends CharacterStyle {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setShadowLayer(2f, 1f, 1f, 0x99000000);
        }
    }

    /**
     * Draws a bitmap in place of its text, centred on the line. A width or height of 0 takes the
     * font's height and keeps the bitmap's aspect ratio.
     */
    private static class BitmapSpan extends ReplacementSpan {
        private final Bitmap bitmap;
        private final int width;
        private final int height;
        private final int padding;

        BitmapSpan(Bitmap bitmap, int width, int height, int padding) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
            this.padding = padding;
        }

        private int drawHeight(Paint paint) {
            if (width > 0 && height > 0) {
                return height;
            }
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            return fm.descent - fm.ascent;
        }

        private int drawWidth(Paint paint) {
            if (width > 0 && height > 0) {
                return width;
            }
            return Math.round(bitmap.getWidth() * (float) drawHeight(paint) / Math.max(1, bitmap.getHeight()));
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                Paint.FontMetricsInt font = paint.getFontMetricsInt();
                fm.ascent = font.ascent;
                fm.descent = font.descent;
                fm.top = font.top;
                fm.bottom = font.bottom;
                int extra = drawHeight(paint) - (font.descent - font.ascent);
                if (extra > 0) {
                    fm.ascent -= extra / 2;
                    fm.descent += extra - extra / 2;
                    fm.top = Math.min(fm.top, fm.ascent);
                    fm.bottom = Math.max(fm.bottom, fm.descent);
                }
            }
            return drawWidth(paint) + 2 * padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            int h = drawHeight(paint);
            int w = drawWidth(paint);
            float centre = (top + bottom) / 2f;
            RectF dst = new RectF(x + padding, centre - h / 2f, x + padding + w, centre + h / 2f);
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
    }
}
