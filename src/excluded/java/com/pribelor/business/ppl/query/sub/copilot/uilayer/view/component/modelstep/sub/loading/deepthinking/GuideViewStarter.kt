/*
 * Returns the guide pop view at once and queues its entrance: after 500 ms it grows from half
 * scale and zero alpha to full over 333 ms. When that animation starts, the pop is shown and a
 * one-shot layout listener is added, which launches the content slide.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.setLeftPadding

/**
 * 引导视图启动动画
 */
private class GuideViewStarter(
    private val holder: DeepThinkingLoadingViewHolder
) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        // Aligns the up arrow using the holder's provider value.
        setLeftPadding(holder.proAiGuideUpArrowLeftProvider().toInt(), holder.popBinding.upArrow)
        val popView = holder.popBinding.root
        popView.alpha = 0f
        popView.scaleX = 0.5f
        popView.scaleY = 0.5f
        popView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(333L)
            .setStartDelay(500L)
            .setInterpolator(DecelerateInterpolator(1.5f))
            .withStartAction(Runnable {
                // 显示后等待布局完成再启动滑动动画
                popView.show()
                popView.addOnLayoutChangeListener(GuideViewLayoutChangeListener(holder))
            })
            .start()

        return popView
    }
}
