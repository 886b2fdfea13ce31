// Stand-in for FPSAnimator's BaseDrawer: draws one display object's picture at a point.
package com.daasuu.library.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseDrawer {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public abstract float getWidth();

    public abstract float getHeight();

    /** Draws the picture with its anchor at (x, y). */
    public abstract void draw(Canvas canvas, float x, float y);

    /** Moves on by one frame; a drawer with frames (a sprite sheet) overrides this. */
    public void nextFrame() {
    }
}
