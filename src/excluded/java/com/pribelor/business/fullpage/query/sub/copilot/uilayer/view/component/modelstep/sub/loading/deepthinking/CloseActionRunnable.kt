/*
 * Dispatches one switch of the stage-3 deep-thinking display from half to close style when the
 * current loading state has shouldClose set. It reads deepThinkingLoading, modelType and the
 * progress flow from the stage-3 view holder, and it writes isCloseDispatched there.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState

/**
 * 满足关闭条件时自动关闭
 */
internal class CloseActionRunnable(
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        val currentUIState = viewHolder.deepThinkingLoading ?: return
        if (viewHolder.isCloseDispatched || !currentUIState.shouldClose) {
            return
        }
        // The flag is set before the modelType and style checks. A run that then returns early
        // still blocks every later run.
        viewHolder.isCloseDispatched = true
        val modelType = viewHolder.modelType ?: return
        // Only the half style triggers the change. The action carries the current progress value
        // and stop = false, unlike the full-style click.
        if (currentUIState.stage3.style == DeepThinkingLoadingViewHolder.Style.half) {
            val modelKey = modelType as? UIState.Normal.ModelType.AdvancedModelKey ?: return
            viewHolder.onAction(
                UIAction.ChangeDeepThinkingStyleAction(
                    modelKey = modelKey.key,
                    newStyle = DeepThinkingLoadingViewHolder.Style.close,
                    stageProgress = viewHolder.stateHolder().progress.value,
                    needGuide = currentUIState.needGuide,
                    stop = false,
                )
            )
        }
    }
}
