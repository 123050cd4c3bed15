/*
 * Marks one stage's lottie animation as finished by copying its state with isLottieFinished set to
 * true. The stage is chosen by the action's key rather than by the current stage, so a background
 * stage can be updated too. The updated map is pushed into the view model's inner state flow and
 * then logged. A missing entry, or one that is not a LottieStage, produces no update.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.update

class HandleFinishFirstStageLottie(
    private val action: UIAction.FinishFirstStageLottie,
    private val viewModel: CopilotViewModel,
) : Function1<UIState.Normal, Unit> {
    override fun invoke(uiState: UIState.Normal) {
        // as? turns both a missing key and a non-LottieStage entry into null.
        val modelUIState = uiState.stageUIStates[action.stageKey] as? UIState.Normal.ModelStageUIState.LottieStage
        // There is no else branch, so this when expression must cover every LottieStage kind, and
        // a new kind needs its own branch here. Each subtype gets its own copy call because copy
        // is defined per class.
        val newModelUIState = when (modelUIState) {
                is UIState.Normal.ModelStageUIState.Loading.SessionStep -> modelUIState.copy(
                    isLottieFinished = true
                )

                is UIState.Normal.ModelStageUIState.Loading.ModelStep -> modelUIState.copy(
                    isLottieFinished = true
                )

                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> modelUIState.copy(isLottieFinished = true)
                is UIState.Normal.ModelStageUIState.Done.Content -> modelUIState.copy(isLottieFinished = true)
                // A null result reaches the elvis below and returns before anything is written.
                null -> null
            }?: return

        val innerStateFlow = viewModel.innerStateFlow()
        innerStateFlow.update {
            uiState.copy(stageUIStates = uiState.stageUIStates.toMutableMap().apply {
                // newModelUIState is non-null here because the elvis above returned on null.
                put(action.stageKey, newModelUIState)
            })
        }
        val newNormalUIState = innerStateFlow.value
        val newNormalUIStateStr = "handleFinishFirstStageLottie: ${
            UIState.toLogString(newNormalUIState)
        }"
        // On the local test channel the state is logged in chunks of 2000 characters
        if (isLocalTestChannel()) {
            newNormalUIStateStr.chunked(2000).forEachIndexed { index, chunk ->
                AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            AppLogger.i("CopilotViewModel", "mviUpdate $newNormalUIStateStr")
        }
    }
}

private fun isLocalTestChannel(): Boolean =
    PropertiesUtils.inst(BaseApplication.context).getString("meta_channel", "") == "local_test"
