/*
 * Reports a question event whenever the shown solution changes, skipping locked solutions. It does
 * nothing when a requester becomes ready and ignores every other action.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.pribelor.business.fullpage.uitls.QuestionEventReporter
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.o1_2
import app.event3.QueryResultState

class SolutionActionHandler(
    uiState: o1_2<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseQueryHandler(uiState, viewModelScope, repo, emit) {

    override fun onRequesterReady(requester: QuestionSSERequester) {}

    override fun onResult(action: ViewAction) {
        when (action) {
            is UIAction.NotifyChangeSolutionAction -> {
                // Locked solutions are not reported
                val isLocked = action.solution.solution.solutionLock?.status == 1
                // A null solutionLock or any status other than 1 counts as unlocked, so those
                // solutions are reported.
                if (!isLocked) {
                    // The question id comes from the current ui state, not from the action; a
                    // missing answerExt is reported with answer id 0.
                    QuestionEventReporter.reportQuestionEvent(
                        uiState.value.answerData.questionId,
                        action.solution.solution.solutionID,
                        action.solution.answerExt?.answerID ?: 0L
                    )
                }
            }
        }
    }
}
