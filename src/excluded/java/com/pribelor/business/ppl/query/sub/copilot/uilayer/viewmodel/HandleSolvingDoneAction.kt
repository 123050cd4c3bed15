/*
 * Closes out a solving round. It rebuilds the content visibility of each model list card, marks
 * the current model as Done in the status map, and publishes both changes in one state update
 * through the view model. The shared viewModel.initialized flag is read first and set to true when
 * false. Only a call that sees it false leaves DeepThinking cards open; other calls hide all card
 * content. With no current model nothing is published or logged, though the flag is still set.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.update

class HandleSolvingDoneAction(
    private val viewModel: CopilotViewModel
): (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        normal.let { normalState ->
            val hasDeepThinkingBeenReady = viewModel.initialized

            val newCardStrings = if (hasDeepThinkingBeenReady.not()) {
                viewModel.initialized = true
                // Example: cards for a DeepThinking model and for any other model get
                // isContentVisible true and false.
                normalState.modelListState.cards.map { cardString ->
                    cardString.copy(isContentVisible = cardString.model is UIState.Normal.Model.DeepThinking)
                }
            } else {
                normalState.modelListState.cards.map { cardString ->
                    cardString.copy(isContentVisible = false)
                }
            }

            val oldQuestion = normalState.currentModel
            // A null currentModel skips the status change, the state update and the log.
            if (oldQuestion != null) {
                val newDeepThinkingStageStatusMap =
                    normalState.modelStatusMap.toMutableMap().apply {
                        // Writes into a copy, so the map held by normalState is left as is, and an
                        // existing entry for this model is replaced.
                        put(oldQuestion, UIState.Normal.ModelStatus.Done)
                    }
                viewModel.mutableUiState().update {
                    normalState.copy(
                        modelListState = normalState.modelListState.copy(
                            cards = newCardStrings
                        ),
                        modelStatusMap = newDeepThinkingStageStatusMap
                    )
                }
                // Local test builds log the full text in 2000-char chunks
                if (PropertiesUtils.inst(BaseApplication.appContext).getString("meta_channel", "") == "local_test") {
                    "handleSolvingDoneAction".chunked(2000).forEachIndexed { index, chunk ->
                        AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    AppLogger.i("CopilotViewModel", "mviUpdate handleSolvingDoneAction")
                }
            }
        }
    }
}
