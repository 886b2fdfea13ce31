/*
 * Holds a bitmap, the Android context it belongs to and an optional width and height as a labelled
 * LayoutSpec item. Constructors without a label use "img", and constructors without dimensions
 * leave width and height at 0. withPadding overwrites the padding inherited from LayoutSpec
 * (default 3) and returns the same object so calls can be chained.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An overlay item with a bitmap.
 */
public class ImageOverlay extends LayoutSpec {

    private Context context;

    private Bitmap bitmap;

    private int width;

    private int height;

    private int sampleSize;

    private boolean cached;

    public ImageOverlay(Context context, Bitmap bitmap) {
        this(context, "img", bitmap);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Context getContext() {
        return context;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * Replaces only the bitmap; width and height keep the values they were constructed with.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Mutates this instance instead of copying it, so every holder of the reference sees the new
     * padding.
     */
    public ImageOverlay withPadding(int padding) {
        this.padding = padding;
        return this;

    }

    public ImageOverlay(Context context, String label, Bitmap bitmap) {
        super(label);
        this.context = context;
        this.bitmap = bitmap;
    }

    public ImageOverlay(Context context, Bitmap bitmap, int width, int height) {
        this(context, "img", bitmap, width, height);
    }

    public ImageOverlay(Context context, String label, Bitmap bitmap, int width, int height) {
        super(label);
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }
}
