/*
 * Starts the model guide's offset animation once the observed view lays out. It runs a 333 ms
 * decelerating ModelGuideOffsetAnimation from startOffset to endOffset on the guide content.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

/**
 * 模型引导动效，当界面出现时触发动画
 */
class ModelGuideLayoutListener(
    private val resultView: QueryResultView,
    private val startOffset: Float,
    private val endOffset: Float,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removing itself first makes this a one-shot listener, so later layout passes do not
        // restart the animation.
        v.removeOnLayoutChangeListener(this)
        // 开始位移动画
        val animation: Animation = ModelGuideOffsetAnimation(resultView, startOffset, endOffset)
        animation.duration = 333L
        animation.interpolator = DecelerateInterpolator(1.5f)
        resultView.binding.modelGuideContent.startAnimation(animation)
    }
}
