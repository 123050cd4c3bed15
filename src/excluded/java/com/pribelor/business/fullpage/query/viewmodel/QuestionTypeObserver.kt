/*
 * Suspends while feeding every value of the store's question-type LiveData, as a flow, to a
 * QuestionTypeCollector.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

suspend fun observeQuestionType(viewModel: QueryResultViewModel) {
    viewModel.store.questionTypeLiveData.asFlow().collect(QuestionTypeCollector(viewModel))
}
