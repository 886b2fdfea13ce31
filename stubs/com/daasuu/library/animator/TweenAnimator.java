// Stand-in for FPSAnimator's TweenAnimator: a timed chain of moves, scales, waits and callbacks.
package com.daasuu.library.animator;

import com.daasuu.library.DisplayObject;
import com.daasuu.library.callback.AnimCallBack;

import java.util.ArrayList;
import java.util.List;

public class TweenAnimator extends BaseAnimator {
    private final List<Step> steps = new ArrayList<>();
    private int index;
    private long stepElapsed;
    private float fromScaleX = 1f;
    private float fromScaleY = 1f;

    private static final class Step {
        final long duration;
        final Float x, y, scaleX, scaleY;
        final AnimCallBack callBack;

        Step(long duration, Float x, Float y, Float scaleX, Float scaleY, AnimCallBack callBack) {
            this.duration = duration;
            this.x = x;
            this.y = y;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.callBack = callBack;
        }
    }

    @Override
    public void update(long dtMs, int width, int height) {
        long left = dtMs;
        while (index < steps.size()) {
            Step step = steps.get(index);
            if (stepElapsed == 0) {
                fromScaleX = scaleX;
                fromScaleY = scaleY;
            }
            stepElapsed += left;
            float fraction = step.duration <= 0 ? 1f : Math.min(1f, stepElapsed / (float) step.duration);
            if (step.scaleX != null) {
                scaleX = fromScaleX + (step.scaleX - fromScaleX) * fraction;
                scaleY = fromScaleY + (step.scaleY - fromScaleY) * fraction;
            }
            if (fraction < 1f) {
                return;
            }
            left = stepElapsed - Math.max(0, step.duration);
            stepElapsed = 0;
            index++;
            if (step.x != null) {
                x = step.x;
                y = step.y;
            }
            if (step.callBack != null) {
                step.callBack.call();
            }
        }
    }

    public static class Composer {
        private final DisplayObject owner;
        private final TweenAnimator animator;

        public Composer(DisplayObject owner, TweenAnimator animator) {
            this.owner = owner;
            this.animator = animator;
        }

        public Composer transform(float x, float y) {
            animator.steps.add(new Step(0, x, y, null, null, null));
            return this;
        }

        /** Scales to (scaleX, scaleY) over duration ms. */
        public Composer scale(long duration, float scaleX, float scaleY) {
            animator.steps.add(new Step(duration, null, null, scaleX, scaleY, null));
            return this;
        }

        public Composer waitTime(long duration) {
            animator.steps.add(new Step(duration, null, null, null, null, null));
            return this;
        }

        public Composer call(AnimCallBack callBack) {
            animator.steps.add(new Step(0, null, null, null, null, callBack));
            return this;
        }

        /** Ends the chain; the steps that take no time at its start happen now. */
        public DisplayObject end() {
            animator.update(0, 0, 0);
            return owner;
        }
    }
}
