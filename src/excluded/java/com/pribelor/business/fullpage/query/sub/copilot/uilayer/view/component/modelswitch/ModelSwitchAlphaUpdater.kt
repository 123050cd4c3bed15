/*
 * Drives the done icon's alpha from a ValueAnimator and stores the clamped progress on the holder,
 * so the view is touched only when the value changes.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch

import android.animation.ValueAnimator
import ranges.RangeUtils

class ModelSwitchAlphaUpdater(val holder: ModelSwitchItemViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        // Non-Float animated values leave holder and icon untouched.
        var alpha = if (value is Float) value else null
        var progress = 0.0f
        if (alpha != null) {
            // An overshoot such as 1.2 becomes 1.0.
            val coerceIn = RangeUtils.clamp(alpha, progress, 1.0f)
            var old = holder.alphaProgress
            holder.alphaProgress = coerceIn
            if (!(old == coerceIn)) {
                val it = holder.binding.doneIcon
                it.setAlpha(coerceIn)
            }
        }
    }
}
