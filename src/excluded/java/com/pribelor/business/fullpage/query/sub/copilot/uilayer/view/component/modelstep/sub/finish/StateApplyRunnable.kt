/*
 * Runnable posted by bind6 120 ms after expanding with a changed step list; if its revision and
 * state are still current, it builds the item views and then hands off to ContentMeasureRunnable.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Finish.StepByStepState

class StateApplyRunnable(
    private val holder: ModelStageStepByStepViewHolder,
    private val position: Int,
    private val state: StepByStepState,
) : Runnable {
    override fun run() {
        if (holder.isCurrentState(position, state)) {
            holder.renderSteps(state.steps)
            // A zero delay still queues the measurement as a separate message that runs after this
            // one finishes adding the views.
            holder.binding.root.postDelayed(
                ContentMeasureRunnable(holder, position, state),
                0,
            )
        }
    }
}
