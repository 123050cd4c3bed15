/*
 * Copies each collected WikiCardState into the view model's stateFlow, leaving its other fields
 * untouched.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import com.app.business.ppl.copilot.mvi.uilayer.state.WikiCardState
import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel
import kotlinx.coroutines.flow.FlowCollector

class ObserveBaseFirstCollector<T>(private val vm: LiberalArtsCopilotViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state: WikiCardState = value as WikiCardState
        while (true) {
            val prev = vm.stateFlow.value
            val next = prev.copy(wikiCardState = state)
            // Fails if another writer, such as the uiState collector, changed stateFlow after the
            // read; the loop then retries on the newer value.
            if (vm.stateFlow.compareAndSet(prev, next)) {
                break
            }
        }
    }
}
