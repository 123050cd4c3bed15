/*
 * Marks one model's first-stage loading as finished once its Lottie animation ends. An instance
 * holds the action and the view model and is called with a Normal state snapshot. It rewrites only
 * the modelStages entry for action.commonModelKey and pushes the copied state into
 * model.innerUiState, logging each line that describeState returns.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import logging.Logger

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.describeState

import kotlinx.coroutines.flow.update

internal class HandleFinishFirstStageLottieLambda(
    private val action: UIAction.FinishFirstStageLottieAction,
    private val model: CopilotViewModel
) : (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {

        //将该模型首阶段的Loading状态标记为已结束
        val curModelStageState = normal.modelStages[action.commonModelKey] as? UIState.Normal.ModelStageUIState.Displayable
        val changedLoadingItem = when (curModelStageState) {

            is UIState.Normal.ModelStageUIState.Loading.VisibleLoading -> {
                curModelStageState.copy(finished = true)
            }
            is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> {
                curModelStageState.copy(finished = true)
            }
            is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState -> {
                curModelStageState.copy(finished = true)
            }
            is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> {
                // A finished deep-thinking answer is kept as an unchanged copy, yet it still leads
                // to a new map and a state update below.
                curModelStageState.copy()
            }
            null -> {
                null
            }
        }


        if (changedLoadingItem != null) {

            // Copying into a mutable map leaves the map inside normal untouched.
            val changedStageState = normal.modelStages.toMutableMap()
            changedStageState[action.commonModelKey] = changedLoadingItem

            // update may rerun its lambda under contention, but newState comes from normal and not
            // from the lambda's argument, so every attempt yields the same value and only the
            // logging repeats.
            model.innerUiState.update {
                val newState = normal.copy(
                    modelStages = changedStageState
                )
                for (line in describeState(newState, "handleFinishFirstStageLottie")) {
                    Logger.i("CopilotViewModel", "mviUpdate $line")
                }
                newState
            }
        }
    }


}
