/*
 * Marks the question stem as understood when a true value arrives.
 */
package com.pribelor.business.ppl.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UnderstandCollector(private val viewModel: QueryResultViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False never clears the flag, so once it is set it stays true.
        if (value) {
            viewModel.innerUiState.update {
                it.copy(questionStem = it.questionStem.copy(isUnderstood = true))
            }
        }
    }
}
