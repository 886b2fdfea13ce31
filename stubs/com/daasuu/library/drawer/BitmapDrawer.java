// Stand-in for FPSAnimator's BitmapDrawer: draws one bitmap.
package com.daasuu.library.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapDrawer extends BaseDrawer {
    private final Bitmap bitmap;
    private float anchorX;
    private float anchorY;

    public BitmapDrawer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The point of the bitmap that sits at the display object's position. */
    public BitmapDrawer setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    @Override
    public float getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public float getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, x - anchorX, y - anchorY, paint);
        }
    }
}
