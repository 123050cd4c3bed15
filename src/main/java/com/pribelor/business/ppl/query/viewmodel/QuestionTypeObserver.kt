/*
 * Observes the requester's question type LiveData as a flow and hands each value to a new
 * QuestionTypeCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

internal class QuestionTypeObserver(private val viewModel: QueryResultViewModel) {
    suspend fun run() {
        viewModel.requester.questionTypeLiveData.asFlow()
            .collect { QuestionTypeCollector(viewModel).emit(it) }
    }
}
