/*
 * Copies a running animator's value onto the item's done icon, clamped to 0..1, and skips the
 * write when the clamped value equals the one last stored on the view holder.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch

import android.animation.ValueAnimator

class AlphaAnimatorUpdateListener(val viewHolder: ModelSwitchItemViewHolder) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as? Float ?: return
        // lastAlpha is updated on every frame, so a value of 1.3 becomes 1f and matches a
        // following 1f without a second write.
        viewHolder.lastAlpha = alpha.coerceIn(0f, 1f).let { newAlpha ->
            if (newAlpha != viewHolder.lastAlpha) {
                viewHolder.binding.doneIcon.alpha = newAlpha
            }
            newAlpha
        }
    }

}
