/*
 * Drives the model guide content's top padding from a ValueAnimator, moving it linearly from
 * startValue toward endValue as the animated value runs from 0 to 1.
 */
package com.pribelor.business.fullpage.query.view

import android.animation.ValueAnimator
import com.ss.android.common.utility.ui.PaddingUtils

/**
 * 模型引导动效，按动画进度更新引导内容的顶部内边距
 */
class ModelGuideAnimatorUpdateListener(
    private val resultView: QueryResultView,
    private val startValue: Float,
    private val endValue: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast fails. For example, start 20, end 4
        // and value 0.5 give 20 - 16 × 0.5 = 12 px, truncated by toInt.
        val fraction = animator.animatedValue as Float
        PaddingUtils.setTopPaddingCompat((startValue - (startValue - endValue) * fraction).toInt(), resultView.binding.modelGuideContent)
    }
}
