package com.ss.android.business.main.solrania

import android.animation.ValueAnimator
import ranges.RangeUtils

class CountDownUpdateListener(
    private val steps: Int,
    private val fromValue: Int,
    private val direction: Int,
    private val controller: SolraNiaCountDownController,
    private val containerHeight: Float
) : ValueAnimator.AnimatorUpdateListener {

    // step 对应数字卡牌
    // fraction 对应该数字卡牌沿着中线的过渡进度
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val raw = animation.animatedValue as Float
        val index = RangeUtils.fastClampFloat(raw, 0f, steps.toFloat())
        // Capping at steps - 1 makes raw = steps end on the last card fully rolled rather than a
        // new one. For steps 3, raw 2.4 gives step 2 with fraction 0.4, and raw 3 gives step 2
        // with fraction 1.
        val step = RangeUtils.fastClampInt(index.toInt(), 0, steps - 1)
        val fraction = RangeUtils.fastClampFloat(index - step, 0f, 1f)
        val current = fromValue + direction * step
        controller.primary.text = current.toString()
        controller.secondary.text = (current + direction).toString()
        // Primary slides down one height, folds to 90° and fades to 0.2. Secondary comes from one
        // height above, unfolds from -90° and fades in from 0.2.
        controller.primary.translationY = containerHeight * fraction
        controller.primary.rotationX = 90f * fraction
        controller.primary.alpha = 1f - 0.8f * fraction
        controller.secondary.translationY = -containerHeight * (1f - fraction)
        controller.secondary.rotationX = -90f * (1f - fraction)
        controller.secondary.alpha = 0.2f + 0.8f * fraction
    }
}
