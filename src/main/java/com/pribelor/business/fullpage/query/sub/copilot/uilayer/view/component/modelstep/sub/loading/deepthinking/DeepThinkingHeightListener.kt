/*
 * Copies each animated Float value into the layout's animProgress and requests layout so it takes
 * effect; values that are not Float are ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator

class DeepThinkingHeightListener(val layout: DeepThinkingContentLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let { progress ->
            layout.animProgress = progress
            layout.requestLayout()
        }
    }
}
