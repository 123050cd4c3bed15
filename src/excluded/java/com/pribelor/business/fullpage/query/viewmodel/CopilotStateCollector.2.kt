/*
 * Mirrors each QueryResultState the view model emits into its inner UI state as a copilot loading
 * view built from that state's model stage state.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.copilot.state.CopilotLoadingView
import app.event3.QueryResultState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Extracted from [QueryResultViewModel]. */
class CopilotStateCollector(
    private val viewModel: QueryResultViewModel,
) : FlowCollector<QueryResultState> {
    override suspend fun emit(value: QueryResultState) {
        // The previous value is discarded, and update swaps in the new view atomically.
        viewModel.innerUiState.update { old -> CopilotLoadingView.RepoPush(value.modelStageState) }
    }
}
