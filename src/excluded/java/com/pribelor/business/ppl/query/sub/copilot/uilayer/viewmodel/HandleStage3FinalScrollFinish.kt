/*
 * Handles the end of the final scroll for the stage stored under action.stageKey. If that stage is
 * a DeepThinkingLoading, its loading part stops scrolling and allows the dialogue URL to load. If
 * it is a Finished.Answer, it is marked as having played its typewriter animation. Each branch
 * copies the stage map, swaps in the new stage, publishes through the view model and logs the
 * formatted stage. A missing key or any other stage type leaves the state as it was.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.update

class HandleStage3FinalScrollFinish(
    private val action: UIAction.Stage3FinalScrollFinish,
    private val viewModel: CopilotViewModel
): (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // as? yields null both for an absent key and for another stage type, and either way this
        // branch is skipped.
        val stage3 = normal
            .stageStates[action.stageKey] as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
        if (stage3 != null) {
            val newStageUIState = normal
                .stageStates
                .toMutableMap()
            // Only the nested loading value changes; the rest of the stage is carried over by
            // copy.
            val newStage3 = stage3.copy(
                loading = stage3.loading.copy(
                    isScrolling = false,
                    canLoadDialogueUrl = true
                )
            )
            newStageUIState[action.stageKey] = newStage3

            // The copy replaces stageStates alone; every other field is taken from the passed
            // normal.
            viewModel.mutableUiState().update {
                normal.copy(stageStates = newStageUIState)
            }
            val from: String? = "handleStage3FinalScrollFinish: \n${UIState.StateFormatter.format(newStage3)}\n"
            if (from != null) {
                // Local test builds log the full text in 2000-char chunks
                if (PropertiesUtils.inst(BaseApplication.appContext).getString("meta_channel", "") == "local_test") {
                    // This message embeds the formatted stage, so it can pass 2000 characters;
                    // e.g. 4500 characters log as chunks 0, 1 and 2.
                    from.chunked(2000).forEachIndexed { index, chunk ->
                        AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    AppLogger.i("CopilotViewModel", "mviUpdate $from")
                }
            }
        }

        // Looks the key up in the passed normal again, not in the state published above.
        val stage4 = normal
            .stageStates[action.stageKey] as? UIState.Normal.ModelStageUIState.Finished.Answer
        if (stage4 != null) {
            val newStageUIState = normal
                .stageStates
                .toMutableMap()
            val newStage4 = stage4.copy(
                havePlayTypeWriterAnim = true
            )
            newStageUIState[action.stageKey] = newStage4

            // The update rebuilds state from normal, just as the loading branch does.
            viewModel.mutableUiState().update {
                normal.copy(stageStates = newStageUIState)
            }
            val from: String? = "handleStage3FinalScrollFinish: \n${UIState.StateFormatter.format(newStage4)}\n"
            if (from != null) {
                if (PropertiesUtils.inst(BaseApplication.appContext).getString("meta_channel", "") == "local_test") {
                    from.chunked(2000).forEachIndexed { index, chunk ->
                        AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    AppLogger.i("CopilotViewModel", "mviUpdate $from")
                }
            }
        }
    }
}
