/*
 * Resets the stage-3 content view and scrolls it to 0,0, but only when the captured state is in
 * full style.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState

/**
 * 强制滚动到顶部
 */
internal class ScrollToTopRunnable(
    private val uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        // The style comes from the state captured at construction, not from the view holder's
        // current state.
        if (uiState.stage3.style == DeepThinkingLoadingViewHolder.Style.full) {
            viewHolder.component.contentView.reset()
            viewHolder.component.contentView.scrollTo(0, 0)
        }
    }
}
