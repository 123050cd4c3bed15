package com.ss.android.business.main.solrania

import com.ss.android.business.takephoto.viewmodel.ViewScaleRunnable
import com.ss.android.ui_standard.animate.CubicBezierInterpolator

/**
 * 气泡入场动画
 */
class BubbleEnterAnimRunnable(
    private val controller: SolraNiaController
) : Runnable {

    override fun run() {
        val bubble = controller.bubble ?: return
        val anim = bubble.animate() ?: return

        // 初始状态：缩小透明
        bubble.alpha = 0f
        bubble.scaleX = 0.5f
        bubble.scaleY = 0.5f

        // 放大到 1.1x 并淡入
        anim.apply {
            scaleX(1.1f)
            scaleY(1.1f)
            alpha(1f)
            setInterpolator(CubicBezierInterpolator(0.4, 0.0, 0.2))
            setDuration(300L)
            // The animation ends at 1.1x; anything after that is left to ViewScaleRunnable.
            withEndAction(ViewScaleRunnable(bubble))
        }
    }
}
