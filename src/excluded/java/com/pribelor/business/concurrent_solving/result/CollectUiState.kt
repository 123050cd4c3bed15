/*
 * Collects every UI state from the flow into a StateCollector for the fragment until cancelled.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorUiState
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectUiState(
    stateFlow: StateFlow<CyroTorUiState>,
    fragment: CyroTorFragment,
) {
    stateFlow.collect(
        StateCollector(fragment),
    )
}
