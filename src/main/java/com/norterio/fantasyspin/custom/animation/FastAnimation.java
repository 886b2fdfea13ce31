/*
 * Animation subclass with a private constructor, an enum of scale-axis types each tied to
 * ScaleAnimation, and an inner Builder; none of them holds state.
 */
package com.norterio.fantasyspin.custom.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class FastAnimation extends Animation {

    private FastAnimation() {

    }

    public enum AnimationType {
        ScaleX(ScaleAnimation.class),
        ScaleY(ScaleAnimation.class);

        AnimationType(Class<ScaleAnimation> scaleAnimationClass) {

        }
    }

    public class Builder {

    }
}
