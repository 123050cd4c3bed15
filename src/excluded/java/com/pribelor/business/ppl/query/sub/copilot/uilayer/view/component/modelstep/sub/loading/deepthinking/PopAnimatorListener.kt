/*
 * Hides the holder's pop layout once the animation it listens to ends; the other callbacks do
 * nothing.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.Animator

import com.ss.android.common.utility.extension.gone

class PopAnimatorListener(private val viewHolder: DeepThinkingLoadingViewHolder) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the pop layout is hidden for
        // cancelled animations too.
        viewHolder.popBinding.root.gone()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
