/*
 * Collects uiState into a CopilotStateCollector; invoke suspends until that flow completes or the
 * caller is cancelled.
 */
package com.pribelor.business.fullpage.query.viewmodel

/** Extracted from [QueryResultViewModel]. */
internal class SyncStateToCopilotAction(
    private val viewModel: QueryResultViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.collect(CopilotStateCollector(viewModel))
    }
}
