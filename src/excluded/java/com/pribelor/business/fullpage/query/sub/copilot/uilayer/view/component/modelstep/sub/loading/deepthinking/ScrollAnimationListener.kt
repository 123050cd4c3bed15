/*
 * Scrolls the layout on each animation frame. X moves linearly from startX to endX. Y moves toward
 * the layout's live targetScrollY and uses fallbackY as the target on the final frame.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator

/**
 * 滚动动画更新监听器，用于处理 scrollTo 中的插值器效果
 */
class ScrollAnimationListener(
    val startX: Int,
    val endX: Int,
    val fallbackY: Int,
    val layout: DeepThinkingContentLayout,
    val startY: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 获取当前动画进度（0-1）
        val progress = animation.animatedFraction

        // 计算当前时刻的 X 坐标（线性插值）
        val currentX = (startX + (endX - startX) * progress).toInt()

        // 计算当前时刻的 Y 坐标
        val targetYOffset = if (progress != 1f) {
            layout.targetScrollY
        } else {
            fallbackY
        }
        val currentY = (startY + (targetYOffset - startY) * progress).toInt()

        layout.scrollTo(currentX, currentY)
    }
}
