/*
 * Resets loadingView to the top in full style, stopping any scroll before jumping to (0, 0).
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

class ScrollToTopRunnable(
    val uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    val holder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        // Style is read from the state captured at construction, not from the holder at run time.
        if (uiState.stage3.style == DeepThinkingLoadingViewHolder.Style.full) {
            holder.binding.loadingView.stopScroll()
            holder.binding.loadingView.scrollTo(0, 0)
        }
    }
}
