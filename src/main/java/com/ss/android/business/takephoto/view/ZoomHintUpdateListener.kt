/*
 * Maps each animated value v to a hint alpha of v × maxAlpha and an alpha of 1 − v for the other
 * views. At v = 0.5 the hint shows 0.4 and the other views show 0.5.
 */
package com.ss.android.business.takephoto.view

import android.animation.ValueAnimator
import ranges.RangeUtils

class ZoomHintUpdateListener(val manager: ZoomHintManager) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as? Float
        if (alpha != null) {
            manager.zoomHint.alpha = RangeUtils.clamp(alpha, 0f, 1f) * manager.maxAlpha
            manager.mutualViews.forEach {
                it.alpha = RangeUtils.clamp(1f - alpha, 0f, 1f)
            }
        }
    }
}
