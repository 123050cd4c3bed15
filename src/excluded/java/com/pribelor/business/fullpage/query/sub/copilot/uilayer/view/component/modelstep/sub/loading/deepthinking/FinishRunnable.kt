/*
 * Handles the end of the final stage-3 scroll once. It marks the view holder finished, calls
 * h(null) on the stored job if there is one, and reports Stage3FinalScrollFinishAction when a
 * model type is set.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction

/**
 * 最终滑动结束
 */
internal class FinishRunnable(
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        // isFinished makes repeated posts harmless, because only the first run acts.
        if (!viewHolder.isFinished) {
            viewHolder.isFinished = true
            viewHolder.stateHolder().job?.h(null)
            viewHolder.modelType?.let {
                viewHolder.onAction(UIAction.Stage3FinalScrollFinishAction(it))
            }
        }
    }
}
