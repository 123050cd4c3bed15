/*
 * Turns the current stage's deep-thinking loading state into a finished Content state. That state
 * carries over the thinking title, content, expansion and completion flags, the show flags, the
 * lottie flag and the second value of timePair. Unlike the S2 handler, it accepts any stage key
 * that matches the current one and does not consult the repository stage. The new state replaces
 * that one map entry in the inner state flow and is then logged.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.update

class HandleDeepThinkingFinishS3(private val action: UIAction.DeepThinkingFinish, private val viewModel: CopilotViewModel) : Function1<UIState.Normal, Unit> {
    override fun invoke(uiState: UIState.Normal) {
        val curStageKey = action.stageKey
        // An action for a stage other than the current one is dropped with no update.
        if (curStageKey != uiState.curStageKey) return
        val state = uiState.stageUIStates[curStageKey]
        if (state !is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
            return
        }

        // The arguments are positional, so their order must match Content's constructor. Swapping
        // two same-typed Boolean flags would compile and silently mix them up.
        val newState = UIState.Normal.ModelStageUIState.Done.Content(
            state.thinkingInfo.title,
            state.thinkingInfo.timePair.second,
            state.thinkingInfo.content,
            state.thinkingInfo.isExpanded,
            state.showThinking,
            state.showAnswer,
            state.thinkingInfo.isCompleted,
            state.isLottieFinished
        )

        val innerStateFlow = viewModel.innerStateFlow()
        // The map copy starts from the snapshot handed to invoke, and only the current stage's
        // entry is replaced.
        innerStateFlow.update {
            uiState.copy(stageUIStates = uiState.stageUIStates.toMutableMap().apply {
                put(curStageKey, newState)
            })
        }
        val newNormalUIState = innerStateFlow.value
        val newNormalUIStateStr = "handleDeepThinkingFinishAction(S3): ${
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

/**
 * Top-level private functions are visible only in their own file, which is why this helper is
 * repeated here.
 */
private fun isLocalTestChannel(): Boolean =
    PropertiesUtils.inst(BaseApplication.context).getString("meta_channel", "") == "local_test"
