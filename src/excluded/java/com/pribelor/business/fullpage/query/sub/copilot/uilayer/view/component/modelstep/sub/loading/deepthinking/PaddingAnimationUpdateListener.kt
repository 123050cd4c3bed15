/*
 * Animator callback that fades the content in and eases its top padding linearly from startPadding
 * down to 14dp.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils

class PaddingAnimationUpdateListener(
    val startPadding: Float,
    val viewHolder: DeepThinkingLoadingViewHolder
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // Example: startPadding 100 and 14dp equal to 42 px at fraction 0.5 give 100 − 58 × 0.5 =
        // 71; alpha is clamped, but the padding is not.
        val offSet = startPadding - (startPadding - UIUtils.dip2Px(BaseApplication.appContext, 14f).toInt()) * fraction
        viewHolder.binding.contentScrollWrapper.alpha = fraction.coerceIn(0f, 1f)
        PaddingUtils.setTopPadding(offSet.toInt(), viewHolder.binding.contentScrollWrapper)
    }
}
