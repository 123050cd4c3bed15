/*
 * Cross-fades the two content slots of a ThinkingContentViewHolder as its animator runs. The
 * animated value, clamped to 0..1, becomes content1's alpha, and its complement becomes content2's
 * alpha. Each slot is then shown or hidden to match.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import ranges.RangeUtils

/**
 * 透明度变化监听
 */
internal class AlphaUpdateListener(
    private val viewHolder: ThinkingContentViewHolder,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A non-Float animated value ends the update with nothing changed. Out-of-range values are
        // clamped, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        val alpha = (animation.animatedValue as? Float)?.let {
            RangeUtils.clamp(it, 0f, 1f)
        } ?: return
        viewHolder.binding.content1.alpha = alpha
        viewHolder.binding.content2.alpha = (1 - alpha)
        // At 1 only content1 is visible. At 0.4 both are shown, with alphas 0.4 and 0.6. At 0
        // content1 is hidden and only content2 stays shown.
        if (alpha == 1f) {
            viewHolder.binding.content1.show()
            viewHolder.binding.content2.hide()
        } else {
            val questionVisible = alpha != 0f
            if (questionVisible) {
                viewHolder.binding.content1.show()
            } else {
                viewHolder.binding.content1.hide()
            }
            viewHolder.binding.content2.show()
        }
    }
}
