/*
 * Logs the start, then suspends collecting one question's repository state, so each emission
 * updates this model under the given qid.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateHolder

internal suspend fun PageSolveViewModel.collectQuestionStates(
    qid: String,
    repository: PageSolveStateHolder
) {
    PageSolveViewModel.logDebug("start collect question repo qid=$qid")
    repository.state.collect(QuestionStateCollector(this, qid))
}
