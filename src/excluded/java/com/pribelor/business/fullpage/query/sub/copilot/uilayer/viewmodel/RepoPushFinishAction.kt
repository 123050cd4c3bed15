/*
 * Turns a repo push for one model into a FinishShowAnimAction sent to the view model, taking that
 * model's solution reason from the push's stage state.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import app.copilot.state.CopilotLoadingView
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState

class RepoPushFinishAction(private val repoPush: CopilotLoadingView.RepoPush,
                           private val modelKey: UIState.Normal.ModelType,
                            private val viewModel: CopilotViewModel
) {

    /**
     * 执行解决结束
     */
    fun run() {
        // A model with no recorded reason falls back to NoSolutionReason.
        val solutionReason = repoPush.modelStageState.allModelGetSolutionReason.get(modelKey) ?:
                        ModelStageState.SolutionReason.NoSolutionReason
        // modelKey must be an AdvancedModelKey; any other ModelType makes the cast throw.
        viewModel.handleAction(
            UIAction.FinishShowAnimAction(
                (modelKey as UIState.Normal.ModelType.AdvancedModelKey).modelType,
                solutionReason))
    }

}
