/*
 * Advances one model stage to its next loading step after a step's show animation ends, then
 * schedules the next advance. It reads the current step from the public state flow. A use case,
 * chosen by step type and model key, then yields the next step state and a delay. That state is
 * written into the inner state flow, and the same action is re-dispatched after the delay in
 * viewModelScope. The loop ends once the stage is no longer a Loading.Step or the returned delay
 * is negative.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import app.business.query.copilot.domain.stage.session.usecase.ProduceSessionNextModelStepUISateUseCase
import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.ProduceNextModelStepUISateUseCase
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.ProduceProNextModelStepUISateUseCase
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CopilotViewModel.handleLoadingItemFinishShowAnimAction(action: UIAction.LoadingItemFinishShowAnim) {
    val curUIState = stateFlow().value
    // UIState.Loading is logged as an error, while any other non-Normal state is skipped silently
    // by the next check.
    if (curUIState == UIState.Loading) {
        AppLogger.e("CopilotViewModel", "err state UIState.Loading")
        return
    }
    if (curUIState !is UIState.Normal) return
    val curStateKey = UIState.Normal.StageKey.ModelStage(action.modelKey)

    val curStageUIState = curUIState.stageUIStates[curStateKey]
    // Since nothing is relaunched on this path, a stage that has left Loading.Step ends the
    // animation chain here.
    if (curStageUIState !is UIState.Normal.ModelStageUIState.Loading.Step) {
        AppLogger.e("CopilotViewModel", "err state not UIState.Normal.ModelLoadingState.Loading $curStageUIState")
        return
    }

    // Every branch yields a pair of the next stage state and an animation time. Basic uses the
    // plain use case and other model keys use the Pro one, while session steps read from
    // sessionStore instead of loadingDataSource.
    val nextStep = when (curStageUIState) {
        is UIState.Normal.ModelStageUIState.Loading.ModelStep -> {
            if (action.modelKey == PbModelKey.Basic) {
                ProduceNextModelStepUISateUseCase(
                    loadingDataSource,
                    curStageUIState,
                    action.modelKey
                ).execute()
            } else {
                ProduceProNextModelStepUISateUseCase(
                    loadingDataSource,
                    curStageUIState,
                    action.modelKey
                ).execute()
            }
        }

        is UIState.Normal.ModelStageUIState.Loading.SessionStep -> {
            ProduceSessionNextModelStepUISateUseCase(
                sessionStore, curStageUIState, action.modelKey
            ).execute()
        }
    }
    val stageUIState = nextStep.first
    val animTime = nextStep.second

    val innerUIStateValue = innerStateFlow().value
    // If the inner flow is still Loading, its value is kept as the new value, so the store below
    // writes back the same state.
    val newUIState = when (innerUIStateValue) {
        UIState.Loading -> {
            AppLogger.e("CopilotViewModel", "err innerUIState UIState.Loading")
            innerUIStateValue
        }
        is UIState.Normal -> innerUIStateValue.copy(stageUIStates = innerUIStateValue.stageUIStates.toMutableMap().also {
            it[curStateKey] = stageUIState
        })
    }
    val curValue = innerStateFlow()
    // The old entry in this log is read before the store below, so it shows the value about to be
    // replaced.
    val newUiStateStr = "handleLoadingItemFinishShowAnimAction\n" +
            "new: \n${UIState.toLogString(newUIState)}\n" +
            "old: \n${UIState.toLogString(innerStateFlow().value)}\n" +
            "animTime: $animTime"
    // On the local test channel the state is logged in chunks of 2000 characters
    if (isLocalTestChannel()) {
        newUiStateStr.chunked(2000).forEachIndexed { index, chunk ->
            AppLogger.i("CopilotViewModel", "mviUpdate $index \n$chunk\n")
        }
    } else {
        AppLogger.i("CopilotViewModel", "mviUpdate $newUiStateStr")
    }
    // compareAndSet is retried until it succeeds. newUIState is computed once beforehand, so the
    // value stored is always that precomputed state, whatever the flow held in between.
    while (true) {
        val oldVal = curValue.value
        if (curValue.compareAndSet(oldVal, newUIState)) {
            break
        }
    }
    val value = innerStateFlow().value
    if (value is UIState.Normal) {
        // Example: an animTime of 300 re-dispatches the action after 300 ms, and 0 re-dispatches
        // without waiting. -1 ends the chain.
        if (animTime < 0) return
        viewModelScope.launch {
            delay(animTime)
            // The re-dispatched action comes back to this handler, which reads the freshly stored
            // step and asks the use case for the one after it.
            dispatch(UIAction.LoadingItemFinishShowAnim(action.modelKey))
        }
    }
}

private fun isLocalTestChannel(): Boolean =
    PropertiesUtils.inst(BaseApplication.context).getString("meta_channel", "") == "local_test"
