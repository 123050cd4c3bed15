/*
 * Mirrors each collected CopilotDialogUiState into the uiState field of the view model's
 * stateFlow.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import com.app.business.ppl.liberalarts.copilot.uilayer.model.CopilotDialogUiState
import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel
import kotlinx.coroutines.flow.FlowCollector

class ObserveBaseSecondCollector<T>(private val vm: LiberalArtsCopilotViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state: CopilotDialogUiState = value as CopilotDialogUiState
        while (true) {
            val prev = vm.stateFlow.value
            val next = prev.copy(uiState = state)
            // On failure the copy is rebuilt from the latest stateFlow value, so a concurrent
            // wikiCardState update is kept.
            if (vm.stateFlow.compareAndSet(prev, next)) {
                break
            }
        }
    }
}
