/*
 * Stores each emitted KeyPointData in innerUiState under answerData.keyPoint. This replaces the
 * previous key point and keeps the other answer data. The cast in emit requires the collected flow
 * to carry KeyPointData.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.requester.KeyPointData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class KeyPointCollector<T>(
    private val viewModel: QueryResultViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as KeyPointData
        viewModel.innerUiState.update { oldState ->
            oldState.copy(
                answerData = oldState.answerData.copy(
                    keyPoint = data,
                ),
            )
        }
    }
}
