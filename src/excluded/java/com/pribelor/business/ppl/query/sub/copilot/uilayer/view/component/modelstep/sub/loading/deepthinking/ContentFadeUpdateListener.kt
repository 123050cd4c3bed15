/*
 * Fades the owner's right content in and slides it up. On each animation frame the animated
 * fraction sets the content's alpha and moves its top padding in a straight line from startSize
 * down to 14 dp.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils

import util.clamp

class ContentFadeUpdateListener(
    private val startSize: Float,
    private val owner: DeepThinkingLoadingViewHolder
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Float
        val endSize = UIUtils.dip2Px(BaseApplication.getInstance(), 14f).toInt()
        // At fraction 0 the padding is startSize and at 1 it is endSize. For example, startSize
        // 100 px and endSize 42 px give 100 - 0.5 * 58 = 71 px at 0.5.
        val startTranslate = startSize - animatedValue * (startSize - endSize)
        // Clamping keeps alpha within 0..1 even when the animated value leaves that range.
        owner.binding.rightContent.alpha = animatedValue.clamp(0f, 1f)
        PaddingUtils.setTopPadding(startTranslate.toInt(), owner.binding.rightContent)
    }
}
