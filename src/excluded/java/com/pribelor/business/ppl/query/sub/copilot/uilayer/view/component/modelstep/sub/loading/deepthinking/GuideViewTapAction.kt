/*
 * On a tap while the guide pop is visible, runs two 333 ms animations in parallel: a 0-to-1 value
 * animator that drives ContentFadeUpdateListener with the content root height as distance, and a
 * set that fades the pop to alpha 0 while shrinking it to 0.7 scale. A tap while the pop is hidden
 * does nothing.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.ss.android.common.utility.extension.visible

/**
 * 引导视图的点击事件处理
 */
private class GuideViewTapAction(
    private val holder: DeepThinkingLoadingViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (holder.popBinding.root.visible()) {
            // The height is read once at tap time, so later size changes don't affect the running
            // animator.
            val distance = holder.binding.root.height.toFloat()
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 333L
                interpolator = DecelerateInterpolator(1.5f)
                addUpdateListener(ContentFadeUpdateListener(distance, holder))
                start()
            }
            val alpha0Anim =
                ObjectAnimator.ofFloat(holder.popBinding.root, View.ALPHA, 1f, 0f)
            val scaleXAnim =
                ObjectAnimator.ofFloat(holder.popBinding.root, View.SCALE_X, 1f, 0.7f)
            val scaleYAnim =
                ObjectAnimator.ofFloat(holder.popBinding.root, View.SCALE_Y, 1f, 0.7f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(alpha0Anim, scaleXAnim, scaleYAnim)
            animatorSet.duration = 333L
            animatorSet.interpolator = DecelerateInterpolator(1.5f)
            animatorSet.addListener(PopAnimatorListener(holder))
            animatorSet.start()
        }
    }
}
