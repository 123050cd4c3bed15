/*
 * Runs once per holder, guarded by isMaskShown: it cancels the timer's job and, if a model state
 * is known, dispatches Stage3FinalScrollFinishAction.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction

class CompleteStageRunnable(val holder: DeepThinkingLoadingStage3ViewHolder) : Runnable {
    override fun run() {
        val flag = holder.isMaskShown
        if (!flag) {
            // The flag is set even when lastModelType is null, so later runs do nothing.
            holder.isMaskShown = true
            val job = holder.timeCounter.job
            if (job != null) {
                job.cancel(null)
            }

            val modelKeyState = holder.lastModelType
            if (modelKeyState != null) {
                holder.reducer.invoke(UIAction.Stage3FinalScrollFinishAction(modelKeyState))
            }
        }
    }
}
