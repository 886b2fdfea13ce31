/*
 * Fades a view out while sliding it down by a quarter of its height, with both animators started
 * together on the shared agent.
 */
package app.animation.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeOutSlideDownAnimation extends BaseViewAnimator {
    @Override
    public void prepare(View view) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight() / 4)
        );
    }
}
