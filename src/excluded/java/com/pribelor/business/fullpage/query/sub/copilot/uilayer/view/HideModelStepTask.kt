/*
 * Ends a delayed exit by hiding a model stage view; CopilotView.render posts it with the nanoTime
 * it stored in pendingExitTimes.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.ModelStageViewHolder
import com.ss.android.common.utility.extension.gone

class HideModelStepTask(
    private val view: CopilotView,
    private val modelType: UIState.Normal.ModelType,
    private val startTime: Long,
    private val viewHolder: ModelStageViewHolder,
) : Runnable {
    override fun run() {
        // Returns early if the entry was removed or replaced by a newer exit with a different
        // time.
        val pendingTime = view.pendingExitTimes[modelType] ?: return
        if (pendingTime != startTime) return

        val normalState = view.lastState as? UIState.Normal
        val stageState = normalState?.stages?.get(modelType)
        // Hides only if the model is still selected and still has no content; otherwise its entry
        // stays pending.
        if (normalState?.selectedModel == modelType && !CopilotView.hasContent(stageState)) {
            viewHolder.root.gone()
            view.pendingExitTimes.remove(modelType)
            PageSolveDebugLogger.info(
                "CopilotView",
                "hide model step after exit modelType=$modelType, stage=${stageState?.let { CopilotView.describeStage(it) }}"
            )
        }
    }
}
