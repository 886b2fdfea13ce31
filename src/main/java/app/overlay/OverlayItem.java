/*
 * Pairs a TextView with an OverlayStyle and records grid rows, columns and depth through chainable
 * with methods that return the same instance. An item starts with a null label, disabled, with no
 * highlights, and with rows, columns, depth and count at 0. enable switches the flag on, setLabel
 * replaces the null label given at construction, and setHighlights stores a list that
 * getHighlights hands back unchanged.
 */
package app.overlay;

import android.widget.TextView;

import java.util.List;

import styling.Highlight;
import styling.OverlayStyle;

public class OverlayItem extends LayoutSpec {

    private int count;
    private boolean enabled;
    private Object tag;
    private OverlayStyle style;
    private TextView textView;
    private int rows;
    private int columns;
    private int depth;
    private List<Highlight> highlights;

    public OverlayItem(TextView textView, OverlayStyle style) {
        // The label starts as null; only setLabel gives the item one.
        super(null);
        this.textView = textView;
        this.style = style;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public OverlayStyle getStyle() {
        return style;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public OverlayItem withRows(int rows) {
        this.rows = rows;
        return this;
    }

    public OverlayItem withColumns(int columns) {
        this.columns = columns;
        return this;
    }

    /**
     * The list reference is stored as given, so changes the caller makes to it later are visible
     * through getHighlights.
     */
    public void setHighlights(List<Highlight> highlights) {
        this.highlights = highlights;
    }

    public int getCount() {
        return count;
    }

    public int getDepth() {
        return depth;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public OverlayItem withDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Only sets the flag to true; no method here sets it back to false.
     */
    public OverlayItem enable() {
        this.enabled = true;
        return this;
    }
}
