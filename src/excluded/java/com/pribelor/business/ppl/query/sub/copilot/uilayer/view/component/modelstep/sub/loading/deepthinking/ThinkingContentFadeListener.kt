/*
 * Cross-fades a holder's two content views. The animated value, clamped to 0..1, becomes
 * content1's alpha, and its complement becomes content2's alpha.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import ranges.RangeUtils

class ThinkingContentFadeListener(
    private val holder: ThinkingContentViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames whose value is not a Float are skipped.
        val value = animation.animatedValue as? Float ?: return
        val fadeOutAlpha = RangeUtils.clamp(value, 0f, 1f)
        holder.binding.content1.alpha = fadeOutAlpha
        holder.binding.content2.alpha = 1 - fadeOutAlpha

        // At 1 only content1 is shown, and at 0 only content2. In between, both stay shown so they
        // overlap.
        if (fadeOutAlpha == 1f) {
            holder.binding.content1.show()
            holder.binding.content2.hide()
        } else {
            val isHide: Boolean = fadeOutAlpha == 0f
            if (isHide) {
                holder.binding.content1.hide()
            } else {
                holder.binding.content1.show()
            }
            holder.binding.content2.show()
        }
    }

}
