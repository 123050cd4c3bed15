/*
 * Moves the deep-thinking stage from half to close style by dispatching a
 * ChangeDeepThinkingStyleAction through the holder's reducer, carrying the current timer value and
 * needGuide.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

class CloseStageRunnable(val holder: DeepThinkingLoadingStage3ViewHolder) : Runnable {
    override fun run() {
        val flag = holder.lastLoading
        if (flag != null &&
            !holder.isAnimating &&
            flag.canClose
        ) {
            // isAnimating is set before the style and state checks, so later runs return early
            // even when no action was sent.
            holder.isAnimating = true

            val modelKeyState = holder.lastModelType
            // Only a half style with an expandable model-key state qualifies; any other case
            // dispatches nothing.
            if (modelKeyState != null && flag.stage3.style == DeepThinkingLoadingViewHolder.Style.half) {
                val expandableState = modelKeyState as? UIState.Normal.ModelKeyState.ExpandableStageContentState
                if (expandableState != null) {
                    holder.reducer.invoke(
                        UIAction.ChangeDeepThinkingStyleAction(
                            expandableState.modelKey,
                            DeepThinkingLoadingViewHolder.Style.close,
                            holder.timeCounter.state.value,
                            flag.needGuide,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
