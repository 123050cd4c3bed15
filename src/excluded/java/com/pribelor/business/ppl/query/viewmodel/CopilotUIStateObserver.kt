/*
 * Feeds every emission of the copilot view model's uiState into a CopilotUIStateCollector; observe
 * suspends while collection runs.
 */
package com.pribelor.business.ppl.query.viewmodel

internal class CopilotUIStateObserver(
    private val viewModel: QueryResultViewModel,
) {
    suspend fun observe() {
        viewModel.copilotViewModel.uiState.collect(CopilotUIStateCollector(viewModel))
    }
}
