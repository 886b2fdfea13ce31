/*
 * Base layout record for the overlay classes here: a label fixed at construction, padding
 * defaulting to 3, margin defaulting to 1, and an offsets array that stays null until setOffsets
 * is called.
 */
package app.overlay;

public class LayoutSpec {

    private int[] offsets;
    protected String label;
    protected int padding = 3;
    protected int margin = 1;

    public LayoutSpec(String label) {
        this.label = label;
    }

    public int getMargin() {
        return margin;
    }

    public int getPadding() {
        return padding;
    }

    public int[] getOffsets() {
        return offsets;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Keeps the caller's array itself, so later writes to that array show through getOffsets.
     */
    public void setOffsets(int[] offsets) {
        this.offsets = offsets;
    }
}
