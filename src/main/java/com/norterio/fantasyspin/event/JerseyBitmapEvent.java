package com.norterio.fantasyspin.event;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

/**
 * Sticky holder of the current jersey bitmap. The bitmap is held weakly.
 */
public class JerseyBitmapEvent {
    private final Reference<Bitmap> bitmapRef;

    public JerseyBitmapEvent(Reference<Bitmap> bitmapRef) {
        this.bitmapRef = bitmapRef;
    }

    public Reference<Bitmap> getBitmapRef() {
        return bitmapRef;
    }

    /**
     * Drops the reference; the bitmap itself is left to its owner.
     */
    public void release() {
        if (bitmapRef != null) {
            bitmapRef.clear();
        }
    }
}
