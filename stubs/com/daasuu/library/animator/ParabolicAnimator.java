// Stand-in for FPSAnimator's ParabolicAnimator: a throw with a start velocity and gravity, with callbacks when it leaves the view.
package com.daasuu.library.animator;

import com.daasuu.library.DisplayObject;
import com.daasuu.library.callback.AnimCallBack;

public class ParabolicAnimator extends BaseAnimator {
    private float velocityX;
    private float velocityY;
    private float accelerationY;
    private boolean reboundBottom = true;
    private AnimCallBack bottomHitCallback;
    private AnimCallBack leftHitCallback;
    private AnimCallBack rightHitCallback;
    private boolean done;

    /** One frame of the throw per update. */
    @Override
    public void update(long dtMs, int width, int height) {
        if (done) {
            return;
        }
        velocityY += accelerationY;
        x += velocityX;
        y += velocityY;
        if (y >= height) {
            if (reboundBottom && velocityY > 0) {
                velocityY = -velocityY;
            } else if (!reboundBottom) {
                hit(bottomHitCallback);
            }
        } else if (x <= 0) {
            hit(leftHitCallback);
        } else if (x >= width) {
            hit(rightHitCallback);
        }
    }

    private void hit(AnimCallBack callBack) {
        done = true;
        if (callBack != null) {
            callBack.call();
        }
    }

    public static class Composer {
        private final DisplayObject owner;
        private final ParabolicAnimator animator;

        public Composer(DisplayObject owner, ParabolicAnimator animator) {
            this.owner = owner;
            this.animator = animator;
        }

        public Composer transform(float x, float y) {
            animator.x = x;
            animator.y = y;
            return this;
        }

        public Composer reboundBottom(boolean rebound) {
            animator.reboundBottom = rebound;
            return this;
        }

        public Composer initialVelocityX(float velocity) {
            animator.velocityX = velocity;
            return this;
        }

        public Composer initialVelocityY(float velocity) {
            animator.velocityY = velocity;
            return this;
        }

        public Composer accelerationY(float acceleration) {
            animator.accelerationY = acceleration;
            return this;
        }

        public Composer bottomHitCallback(AnimCallBack callBack) {
            animator.bottomHitCallback = callBack;
            return this;
        }

        public Composer leftHitCallback(AnimCallBack callBack) {
            animator.leftHitCallback = callBack;
            return this;
        }

        public Composer rightHitCallback(AnimCallBack callBack) {
            animator.rightHitCallback = callBack;
            return this;
        }

        public DisplayObject end() {
            return owner;
        }
    }
}
