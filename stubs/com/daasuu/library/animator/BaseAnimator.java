// Stand-in for FPSAnimator's animator base: the position and scale that an animation moves a display object through.
package com.daasuu.library.animator;

public abstract class BaseAnimator {
    public float x;
    public float y;
    public float scaleX = 1f;
    public float scaleY = 1f;

    /** Moves the animation on by dtMs; width and height are the size of the view it plays in. */
    public abstract void update(long dtMs, int width, int height);
}
