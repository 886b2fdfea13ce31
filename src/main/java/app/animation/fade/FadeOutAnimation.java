/*
 * Fades a view out by animating its alpha from 1 (fully opaque) to 0 (fully transparent) on the
 * animator agent when prepared.
 */
package app.animation.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeOutAnimation extends BaseViewAnimator {
    @Override
    public void prepare(View view) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
