/*
 * Turns the requester's question LiveData into a flow and hands each value to a new
 * QuestionCollector built with the given scope.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

internal class QuestionLiveObserver(private val viewModel: QueryResultViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.requester.questionLiveData.asFlow()
            .collect { QuestionCollector(scope, viewModel).emit(it) }
    }
}
