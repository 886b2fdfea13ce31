/*
 * Fades a view out while sliding it right by a quarter of its width, with both animators played
 * together on the agent.
 */
package app.animation.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeOutSlideRightAnimation extends BaseViewAnimator {
    @Override
    public void prepare(View view) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationX", 0.0f, view.getWidth() / 4)
        );
    }
}
