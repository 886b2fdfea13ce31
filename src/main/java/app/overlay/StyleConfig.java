/*
 * Groups text appearance settings for an overlay and exposes them through getters: font size and
 * style flags, colour and shadow colour, alpha, gravity, width and line limits, line spacing,
 * per-side padding and an optional icon bitmap. The protected constructor passes a null label to
 * LayoutSpec, so instances can only be created from this package or from subclasses. The per-side
 * padding fields are separate from the single padding value inherited from LayoutSpec, which still
 * defaults to 3.
 */
package app.overlay;

import android.graphics.Bitmap;

public class StyleConfig extends LayoutSpec {

    private float textSize;

    private int gravity;

    private int color;

    private Bitmap icon;

    private float alpha;

    private int shadowColor;

    private int minWidth;

    private int maxWidth;

    private int maxLines;

    private float lineSpacing;

    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private boolean bold;

    private boolean allCaps;

    private boolean italic;

    private boolean underline;

    /**
     * Passes null as the label, so getLabel returns null for every instance.
     */
    protected StyleConfig() {
        super(null);
    }

    public int getColor() {
        return color;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getGravity() {
        return gravity;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }
}
