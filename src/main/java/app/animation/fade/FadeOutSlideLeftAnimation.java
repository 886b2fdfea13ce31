package app.animation.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import animation.BaseViewAnimator;

public class FadeOutSlideLeftAnimation extends BaseViewAnimator {
    /**
     * Integer division happens before the negation: width 301 gives -75. Width is 0 before layout.
     */
    @Override
    public void prepare(View view) {
        getAnimatorSet().i(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationX", 0.0f, - (view.getWidth() / 4))
        );
    }
}
