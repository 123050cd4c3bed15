/*
 * Marks the question stem as understood in the inner UI state when true arrives. False changes
 * nothing, so the flag is never cleared here.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UnderstandCollector(private val viewModel: QueryResultViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val innerUiState = viewModel.getInnerUiState()
            // Retry until the state update wins the compare-and-set
            while (true) {
                val old = innerUiState.value
                val copy = old.copy(
                    questionStem = old.questionStem.copy(
                        understood = true
                    )
                )
                // A failed set means another writer changed the state after the read, so the loop
                // retries on the newer value.
                if (innerUiState.compareAndSet(old, copy)) {
                    return
                }
            }
        }
    }
}
