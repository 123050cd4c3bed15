/*
 * A one-shot layout listener: the first layout change of the view it is attached to starts the
 * slide animation on the holder's stage content.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 引导视图布局变化监听器
 */
class GuideViewLayoutChangeListener(private val holder: DeepThinkingLoadingViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the slide starts once, not on every later layout pass.
        v.removeOnLayoutChangeListener(this)

        val affineAni = GuideViewSlideAnimation(holder).apply {
            duration = 333L
            interpolator = DecelerateInterpolator(1.5f)
        }
        holder.binding.stageContent.startAnimation(affineAni)
    }
}
