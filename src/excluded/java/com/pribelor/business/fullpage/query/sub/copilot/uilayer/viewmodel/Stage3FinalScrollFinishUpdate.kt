/*
 * Handles a stage-3 scroll-finish action for one model key by marking that key's stage as finished
 * in the Normal state it is invoked with. A DeepThinkingLoading stage gets stage.finished set, and
 * a DeepThinkingFinish answer gets isFinished set. Each branch copies the stage map, writes a copy
 * of the given state to the view model's inner state, and logs the changed stage. A key that is
 * missing, or holds another stage type, changes nothing.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.update
import logging.Logger

class Stage3FinalScrollFinishUpdate(
    private val action: UIAction.Stage3FinalScrollFinishAction,
    private val model: CopilotViewModel
) : (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        val modelType = action.modelKey
        // The safe cast yields null for a missing key or any other stage type, which skips this
        // branch.
        val deepLoading = normal.modelStages[modelType]
            as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
        if (deepLoading != null) {
            // A copy is edited so that the snapshot passed in is never mutated.
            val map = normal.modelStages.toMutableMap()
            val stage3Finished = deepLoading.copy(
                stage = deepLoading.stage.copy(
                    finished = true,
                )
            )
            map[modelType] = stage3Finished

            // The update ignores the current flow value and writes a copy of the passed snapshot,
            // so any change made to the state after that snapshot was taken is replaced.
            model.innerUiState.update { normal.copy(modelStages = map) }
            val newState = model.innerUiState.value
            // Only the changed stage is formatted, not the whole state.
            val message = "handleStage3FinalScrollFinish: \n${UIState.UIStateFormatter.format(stage3Finished)}\n"
            // Long messages are split into 2000-character chunks
            if (ChannelUtils.isLocalTest(BaseApplication.getApp())) {
                message.chunked(2000).forEachIndexed { index, chunk ->
                    Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                Logger.i("CopilotViewModel", "mviUpdate $message")
            }
        }

        val key = action.modelKey
        // This check reads the original snapshot again, not the state written by the branch above.
        val answered = normal.modelStages[key] as? UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish
        if (answered != null) {
            val map = normal.modelStages.toMutableMap()
            val answered1 = answered.copy(
                isFinished = true
            )
            map[key] = answered1

            model.innerUiState.update { normal.copy(modelStages = map) }
            val newState = model.innerUiState.value
            val message = "handleStage3FinalScrollFinish: \n${UIState.UIStateFormatter.format(answered1)}\n"
            if (ChannelUtils.isLocalTest(BaseApplication.getApp())) {
                message.chunked(2000).forEachIndexed { index, chunk ->
                    Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                Logger.i("CopilotViewModel", "mviUpdate $message")
            }
        }
    }
}
