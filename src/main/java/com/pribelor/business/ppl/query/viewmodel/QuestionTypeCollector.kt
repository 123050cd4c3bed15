/*
 * Stores each received question type in the UI state's answer data and replaces any earlier value,
 * while update rebuilds the state from its current value.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.requester.QuestionTypeData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class QuestionTypeCollector(private val viewModel: QueryResultViewModel) :
    FlowCollector<QuestionTypeData> {
    override suspend fun emit(value: QuestionTypeData) {
        viewModel.innerUiState.update { state ->
            state.copy(answerData = state.answerData.copy(questionType = value)) }
    }
}
