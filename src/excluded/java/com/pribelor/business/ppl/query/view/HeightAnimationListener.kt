/*
 * Sets the top padding of the host's content container on each animation frame, moving it linearly
 * from startValue toward endValue as the animator progresses.
 */
package com.pribelor.business.ppl.query.view

import android.animation.ValueAnimator
import com.ss.android.common.utility.ui.PaddingUtils

class HeightAnimationListener(
    private val host: QueryResultView,
    private val startValue: Float,
    private val endValue: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val rate = (animator.animatedValue as Float)
        // The animator must emit Float values or the cast fails; for example, start 100, end 40
        // and rate 0.5 give 100 - 60 * 0.5 = 70.
        val newPadding = startValue - (startValue - endValue) * rate
        PaddingUtils.setTopPaddingCompat(newPadding.toInt(), host.binding.contentContainer)
    }
}
