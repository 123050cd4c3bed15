/*
 * Copies each animation frame's value into the holder's container alpha; a frame whose animated
 * value is not a Float is skipped and leaves alpha unchanged.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep

import android.animation.ValueAnimator
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.ModelStageStepByStepViewHolder

class AlphaUpdateListener(private val holder: ModelStageStepByStepViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let { value ->
            holder.container.alpha = value
        }
    }
}
