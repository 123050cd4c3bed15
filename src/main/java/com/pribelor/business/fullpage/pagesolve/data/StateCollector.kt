/*
 * Copies each emitted mock network counter into the repository's roundProgressState, so the latest
 * counter replaces the previous value.
 */
package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector<T>(private val repository: PageSolveRepository) :
    FlowCollector<PageSolveMockNetworkCounter> {
    override suspend fun emit(counter: PageSolveMockNetworkCounter) {
        repository.roundProgressState.value = counter
    }
}
