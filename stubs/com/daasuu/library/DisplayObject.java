// Stand-in for FPSAnimator's DisplayObject: a drawer moved by a tween or a parabolic animation.
package com.daasuu.library;

import android.graphics.Canvas;

import com.daasuu.library.animator.BaseAnimator;
import com.daasuu.library.animator.ParabolicAnimator;
import com.daasuu.library.animator.TweenAnimator;
import com.daasuu.library.drawer.BaseDrawer;

public class DisplayObject extends DisplayBase {
    private BaseDrawer drawer;
    private BaseAnimator animator;

    public Composer with(BaseDrawer drawer) {
        this.drawer = drawer;
        return new Composer();
    }

    /** Chooses the animation of the drawer given to with(). */
    public class Composer {
        public TweenAnimator.Composer tween() {
            TweenAnimator tween = new TweenAnimator();
            animator = tween;
            return new TweenAnimator.Composer(DisplayObject.this, tween);
        }

        public ParabolicAnimator.Composer parabolic() {
            ParabolicAnimator parabolic = new ParabolicAnimator();
            animator = parabolic;
            return new ParabolicAnimator.Composer(DisplayObject.this, parabolic);
        }
    }

    @Override
    void update(long dtMs, int width, int height) {
        if (drawer != null) {
            drawer.nextFrame();
        }
        if (animator != null) {
            animator.update(dtMs, width, height);
        }
    }

    @Override
    void draw(Canvas canvas) {
        if (drawer == null || animator == null) {
            return;
        }
        canvas.save();
        canvas.scale(animator.scaleX, animator.scaleY, animator.x, animator.y);
        drawer.draw(canvas, animator.x, animator.y);
        canvas.restore();
    }
}
