package app.animation.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import animation.BaseViewAnimator;

public class FadeOutAnimation extends BaseViewAnimator {
    /**
     * Always animates from fully opaque to transparent, whatever the current alpha.
     */
    @Override
    public void prepare(View view) {
        getAnimatorSet().i(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
