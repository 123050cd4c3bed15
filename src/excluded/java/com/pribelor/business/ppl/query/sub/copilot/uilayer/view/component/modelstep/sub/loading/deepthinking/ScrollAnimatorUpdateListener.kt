/*
 * Moves the layout's scroll position with the animation fraction, taking x in a straight line from
 * startX to endX.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator

class ScrollAnimatorUpdateListener(
    private val startX: Int,
    private val endX: Int,
    private val finalY: Int,
    private val layout: DeepThinkingContentLayout,
    private val startY: Int

): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedFraction // 获取动画进度 (0.0 到 1.0)
        val x = startX + (endX - startX) * progress
        // Before the last frame, y aims at targetScrollY, which is read again each frame. At
        // fraction 1, y lands exactly on finalY. For example, startY 0, a target of 200 and
        // fraction 0.5 give 100.
        val y = startY + ((if (progress == 1.0f) finalY else layout.targetScrollY) - startY) * progress
        layout.scrollTo(x.toInt(), y.toInt())
    }
}
