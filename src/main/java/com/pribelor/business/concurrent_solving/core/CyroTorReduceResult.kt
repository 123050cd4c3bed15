/*
 * Pairs a reduced UI state with the actions to emit; withState replaces the state and keeps the
 * pending events.
 */
package com.pribelor.business.concurrent_solving.core

import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorUiState

internal data class CyroTorReduceResult(
    val state: CyroTorUiState,
    val events: List<CyroTorAction> = emptyList(),
) {
    fun withState(state: CyroTorUiState): CyroTorReduceResult {
        return copy(state = state)
    }
}
