/*
 * Handles a DeepThinkingFinish action while the deep-thinking model stage is current and still
 * loading. Depending on the repository's current stage ordinal, it either replaces that stage with
 * an empty done state or moves its loading state on to S3. The caller passes in the UIState.Normal
 * snapshot. The result is written into the view model's inner state flow and read back for
 * logging. Any other stage key, state type or ordinal leaves the state untouched.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.update

class HandleDeepThinkingFinishS2(private val action: UIAction.DeepThinkingFinish, private val viewModel: CopilotViewModel) :
    Function1<UIState.Normal, Unit> {
    override fun invoke(uiState: UIState.Normal) {
        val curStageKey = action.stageKey
        // Both checks must hold: the action must target the deep-thinking stage, and that stage
        // must also be the one currently shown, otherwise the action is ignored.
        if (curStageKey == UIState.Normal.StageKey.ModelStage(PbModelKey.DeepThinking) && curStageKey == uiState.curStageKey) {
            val state = uiState.stageUIStates[curStageKey]
            if (state !is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
                return
            }

            // Stage ordinal 3 ends the loading, ordinals 4 and 5 move it on to stage S3
            val newState = when (viewModel.repository.currentStage().ordinal) {
                // Example: ordinal 3 replaces the DeepThinkingLoading entry with Done.Empty, so
                // none of its thinking info is carried over.
                3 -> {
                    UIState.Normal.ModelStageUIState.Done.Empty
                }
                // copy keeps every other field of the loading state, so only stageType changes.
                4, 5 -> {
                    state.copy(stageType = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3)
                }
                else -> null
            } ?: return

            val innerStateFlow = viewModel.innerStateFlow()
            innerStateFlow.update {
                // The new map is built from the snapshot passed to invoke, not from the lambda's
                // argument, so the stage entry is the only difference from that snapshot.
                uiState.copy(stageUIStates = uiState.stageUIStates.toMutableMap().apply {
                    put(curStageKey, newState)
                })
            }
            // The flow is read back after the update so the log shows what was stored.
            val newNormalUIState = innerStateFlow.value
            val newNormalUIStateStr = "handleDeepThinkingFinishAction(S2): ${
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
}

/**
 * This is compared against local_test on every call; it is file-private, so each handler file
 * carries its own copy.
 */
private fun isLocalTestChannel(): Boolean =
    PropertiesUtils.inst(BaseApplication.context).getString("meta_channel", "") == "local_test"
