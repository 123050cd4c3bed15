/*
 * Copies each animated Float value to both scaleX and scaleY, so the view grows back uniformly;
 * ProfileShareContent runs it from 0.92 to 1.0.
 */
package com.ss.android.share.widget

import android.animation.ValueAnimator
import android.view.View

internal class ReleaseScaleUpdateListener(
    private val view : View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scaleX = (animator.animatedValue as Float)
        view.scaleY = (animator.animatedValue as Float)
    }

}
