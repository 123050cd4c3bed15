/*
 * Expands the deep-thinking stage from half to full when tapped, by dispatching a
 * ChangeDeepThinkingStyleAction with the timer value and needGuide.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

class ExpandClickListener(val holder: DeepThinkingLoadingStage3ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val modelKeyState = holder.lastModelType as? UIState.Normal.ModelKeyState.ExpandableStageContentState
        val loadingState = holder.lastLoading
        // All conditions must hold: an expandable model-key state, a known loading state in stage
        // S3, and half style; otherwise the click is ignored.
        if (modelKeyState != null && loadingState != null &&
            loadingState.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 &&
            loadingState.stage3.style == DeepThinkingLoadingViewHolder.Style.half
        ) {
            // The last argument is true here, where CloseStageRunnable passes false.
            holder.reducer.invoke(
                UIAction.ChangeDeepThinkingStyleAction(
                    modelKeyState.modelKey,
                    DeepThinkingLoadingViewHolder.Style.full,
                    holder.timeCounter.state.value,
                    loadingState.needGuide,
                    true,
                ),
            )
        }
    }
}
