// Stand-in for FPSAnimator's DisplayBase: what an FPSTextureView, FPSSurfaceView or Container can hold.
package com.daasuu.library;

import android.graphics.Canvas;

public abstract class DisplayBase {
    /** Moves on by dtMs in a view of the given size. */
    abstract void update(long dtMs, int width, int height);

    abstract void draw(Canvas canvas);
}
