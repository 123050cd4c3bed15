/*
 * Hides the holder's pop view when its animation ends. The other callbacks do nothing, and Android
 * calls onAnimationEnd after a cancel as well.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.Animator
import com.ss.android.common.utility.extension.gone

class PopAnimationEndListener(
    val holder: DeepThinkingLoadingViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        holder.popBinding.root.gone()
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
