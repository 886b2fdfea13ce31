/*
 * Fades a view's alpha from opaque to transparent with a nineoldandroids ValueAnimator, restarting
 * the fade each cycle, then puts the view back to full opacity once the animation ends.
 */
package com.norterio.fantasyspin.common.utils

import android.view.View
import com.norterio.fantasyspin.AppLogger
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ValueAnimator

object AnimationHelper {

    fun startTextColorAnimation(v: View?, duration: Long = 500, repeatCount: Int = 3) {
        if (v == null) return
        val stateAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        stateAnimator.duration = duration
        // repeatCount counts extra runs, so the defaults give four 500 ms fades, about two seconds
        // in all.
        stateAnimator.repeatCount = repeatCount


        stateAnimator.addUpdateListener { animation ->
            AppLogger.info("update alpha:" + (animation.animatedValue as Float) + " , v= " + v)
            v?.alpha = animation.animatedValue as Float
        }

        stateAnimator.repeatMode = ValueAnimator.RESTART
        stateAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Without this the view would stay invisible, since the last frame leaves alpha at 0.
            override fun onAnimationEnd(animation: Animator) {
                v?.alpha = 1.0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        stateAnimator.start()

        AppLogger.info("startTextColorAnimation v= " + v)

    }

}
