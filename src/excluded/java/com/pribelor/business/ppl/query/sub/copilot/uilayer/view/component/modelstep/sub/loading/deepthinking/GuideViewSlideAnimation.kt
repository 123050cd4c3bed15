/*
 * Each frame pushes the stage content down and fades it out: top padding grows from a 14 dp margin
 * to that margin plus the pop view height, while alpha falls from 1 to 0.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.animation.Animation
import android.view.animation.Transformation
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.setTopPaddingCompat

/**
 * 引导视图滑动动画
 */
class GuideViewSlideAnimation(val holder: DeepThinkingLoadingViewHolder) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        val margin = UIUtils.dp2px(BaseApplication.getApp(), 14).toInt()
        val realTime = interpolatedTime
        // For example, a 42 px margin, a 100 px pop height and time 0.5 give 92 px of padding and
        // alpha 0.5.
        val topPadding = (margin + holder.popBinding.root.height * realTime)
        val iAlpha = 1 - interpolatedTime
        holder.binding.stageContent.alpha = iAlpha.coerceIn(0f, 1f)
        setTopPaddingCompat(topPadding.toInt(), holder.binding.stageContent)
    }
}
