/*
 * Copies each animated Float value to both scaleX and scaleY, so the view shrinks uniformly;
 * ProfileShareContent runs it from 1.0 to 0.92.
 */
package com.ss.android.share.widget

import android.animation.ValueAnimator
import android.view.View

internal class PressScaleUpdateListener(
    private val view : View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scaleX = (animator.animatedValue as Float)
        view.scaleY = (animator.animatedValue as Float)
    }

}
