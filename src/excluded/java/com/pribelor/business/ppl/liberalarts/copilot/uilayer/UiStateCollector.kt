/*
 * Logs each emitted dialog state with its wiki item count and recommended questions. Every value
 * must be a CopilotDialogViewState, or the cast throws; the dialog reference is not read.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer

import logging.Logger
import app.feature.main.business.liberalarts.copilot.ui.model.CopilotDialogViewState
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector<T>(val dialog: LiberalArtsCopilotDialog) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as CopilotDialogViewState).let { uiState ->
            Logger.d("LiberalArtsCopilotDialog", "[collect UIState] " + "[" + "[base: ] " + "[liberal" + " [wiki: ${uiState.liberal.wiki.items.size}]" + " [recomQuestion: ${uiState.liberal.recomQuestion.questions}] " + "]" + "]")
        }
    }
}
