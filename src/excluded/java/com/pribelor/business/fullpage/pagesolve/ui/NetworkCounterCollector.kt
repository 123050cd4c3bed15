/*
 * Copies each network-counter value from the flow into the view model's UI state, replacing only
 * that field and keeping the rest of the current state.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveMockNetworkCounter
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkCounterCollector(private val model: PageSolveViewModel) :
    FlowCollector<PageSolveMockNetworkCounter> {
    override suspend fun emit(value: PageSolveMockNetworkCounter) {
        model.mutableUiState.value = model.mutableUiState.value.copy(mockNetworkCounter = value)
    }
}
