/*
 * Fades a view out while sliding it up by a quarter of its height, with both animators played
 * together on the agent.
 */
package app.animation.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeOutSlideUpAnimation extends BaseViewAnimator {
    @Override
    public void prepare(View view) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationY", 0.0f, - (view.getHeight() / 4))
        );
    }
}
