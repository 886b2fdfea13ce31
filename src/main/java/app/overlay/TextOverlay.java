/*
 * Describes a labelled text overlay: an offset, a linked OverlayItem, letter spacing, a typeface
 * and a shadow flag, all set through chainable methods that return the same instance. Both
 * constructors start with position and lines at 0 and with no overlay, typeface or TextView. The
 * two-argument constructor gives the same result as calling withOffset after the one-argument
 * constructor.
 */
package app.overlay;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextOverlay extends LayoutSpec {

    private int offset;

    private OverlayItem overlay;

    private float letterSpacing;

    private Typeface typeface;

    private boolean shadowed;

    private boolean bold;

    private boolean italic;

    private boolean underlined;

    /**
     * Stated explicitly as 0, which is the same as the default an int field would get.
     */
    private int position = 0;

    private int lines;

    private TextView textView;

    public TextOverlay(String label) {
        super(label);
    }

    public TextView getTextView() {
        return textView;
    }

    public OverlayItem getOverlay() {
        return overlay;
    }

    public int getLines() {
        return lines;
    }

    public int getOffset() {
        return offset;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public int getPosition() {
        return position;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isShadowed() {
        return shadowed;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public boolean isBold() {
        return bold;
    }

    /**
     * Chains to the label constructor first, so LayoutSpec sets the label, padding and margin
     * before the offset is stored.
     */
    public TextOverlay(String label, int offset) {
        this(label);
        this.offset = offset;
    }

    /**
     * Stores a reference to the item rather than a copy, so later changes to that OverlayItem show
     * through getOverlay.
     */
    public TextOverlay withOverlay(OverlayItem overlay) {
        this.overlay = overlay;
        return this;
    }

    public TextOverlay withOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public TextOverlay withLetterSpacing(float spacing) {
        this.letterSpacing = spacing;
        return this;
    }

    public TextOverlay withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /**
     * Only turns the shadow flag on; no method here clears it.
     */
    public TextOverlay enableShadow() {
        this.shadowed = true;
        return this;
    }
}
