/*
 * Animator update listener that copies each frame's animated value onto the holder's layout alpha,
 * so a float ValueAnimator fades the step-by-step block; non-Float values are ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep

import android.animation.ValueAnimator
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.ModelStageStepByStepViewHolder

class ModelStepAlphaListener(val viewHolder: ModelStageStepByStepViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as? Float ?: return
        viewHolder.layout.alpha = value
    }
}
