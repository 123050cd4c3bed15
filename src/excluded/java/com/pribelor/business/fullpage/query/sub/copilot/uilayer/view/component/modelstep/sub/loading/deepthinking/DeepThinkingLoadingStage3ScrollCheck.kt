/*
 * Returns true only when a current state exists, its stage-3 style is not full, and the content
 * layout has already scrolled down (scrollY above zero).
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder.Style

internal class DeepThinkingLoadingStage3ScrollCheck(
    private val holder: DeepThinkingLoadingStage3ViewHolder,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val currentState = holder.currentState
        return (currentState != null
                && currentState.stage3.style != Style.full
                && holder.contentArea.contentLayout.scrollY > 0)
    }
}
