/*
 * Copies each Float animated value into the layout's progress and requests a new layout so the
 * layout is measured again. Values that are not Floats are ignored.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator

class ProgressUpdateListener(
    private val layout: DeepThinkingContentLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animation.animatedValue.let { progress ->
            (progress as? Float)?.let {
                layout.progress = it
                layout.requestLayout()
            }
        }
    }
}
