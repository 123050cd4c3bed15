/*
 * Suspends while it collects the holder's state flow. On each emission it republishes the question
 * phases and the page state.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal suspend fun PageSolveRepository.collectQuestionStates(stateHolder: PageSolveStateHolder) {
    stateHolder.state.collect(QuestionStateCollector<PageQuestionState>(this))
}
