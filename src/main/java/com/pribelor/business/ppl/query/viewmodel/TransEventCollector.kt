/*
 * Copies each received trans event string into the UI state's answer data, so the latest string
 * always replaces the previous one.
 */
package com.pribelor.business.ppl.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TransEventCollector(private val viewModel: QueryResultViewModel): FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.innerUiState.update { state ->
            state.copy(answerData = state.answerData.copy(transEvent = value))
        }
    }
}
