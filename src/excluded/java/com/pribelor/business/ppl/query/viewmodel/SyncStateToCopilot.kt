/*
 * Suspends while collecting uiState, syncing every emission through a StateSyncCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

private suspend fun QueryResultViewModel.syncStateToCopilot() {
    uiState.collect(StateSyncCollector(this))
}
