/*
 * On each question state emission, it republishes the question phases first and then updates the
 * page state with isPageDone set to false.
 */
package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.flow.FlowCollector

internal class QuestionStateCollector<T>(private val repository: PageSolveRepository) :
    FlowCollector<PageQuestionState> {
    override suspend fun emit(state: PageQuestionState) {
        repository.publishQuestionPhases()
        repository.updatePageState(isPageDone = false)
    }
}
