/*
 * Suspends collecting one question's observed states into a QuestionStateCollector bound to qid.
 */
package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectQuestionStateFlow(
    questionViewModel: PageSolveUiStateSource,
    qid: String,
) {
    questionViewModel.observeState()
        .collect(QuestionStateCollector(this, qid, questionViewModel))
}
