/*
 * Animates a TextView's number from one integer to another. Each frame's value is formatted by the
 * given DecimalFormat, or by String.valueOf when none is given. Callers build it once and call
 * startCountUp with a range and duration, which replaces the values and starts the animation with
 * ease-in-out timing.
 */
package com.norterio.fantasyspin.custom.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.DecimalFormat;

public class CountUpAnimator extends ValueAnimator {

    public CountUpAnimator(final TextView target, final DecimalFormat df) {
        addUpdateListener(animation -> target.setText(df != null ? df.format(animation.getAnimatedValue()) :
                String.valueOf(animation.getAnimatedValue())));
        setInterpolator(new AccelerateDecelerateInterpolator());
        // The evaluator is kept only once values exist, so placeholder values come first.
        setObjectValues(0, 0);
        setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Rounded linear interpolation: start 0, end 100 and fraction 0.255 give 25.5,
                // which rounds to 26.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
    }

    public void startCountUp(int startValue, int endValue, long duration) {
        setObjectValues(startValue, endValue);
        setDuration(duration);
        start();
    }
}
