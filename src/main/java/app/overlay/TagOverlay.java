/*
 * Attaches an arbitrary payload object to a labelled layout item; the constructor gives every
 * instance the same code value, and nothing here changes it afterwards.
 */
package app.overlay;

/**
 * An overlay item with a tag.
 */
public class TagOverlay extends LayoutSpec {

    private Object payload;

    private int code;

    public TagOverlay(String label, Object payload) {
        super(label);
        this.payload = payload;
        this.code = 33;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }
}
