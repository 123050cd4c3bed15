/*
 * Reports a question event when the shown solution changes, unless that solution's lock status is
 * 1. Every other action is ignored, and binding a requester does nothing.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.uitls.QuestionEventReporter
import app.query.result.QueryResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class SolutionLockHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit
) : BaseUiHandler(uiState, viewModelScope, repo, emit) {

    override fun bindRequester(requester: QuestionSSERequester) {
    }

    override fun handleAction(action: ViewAction) {
        if (action !is UIAction) return
        when (action) {
            is UIAction.NotifyChangeSolutionAction -> {
                // A null solutionLock gives a null status, which isn't 1, so solutions without a
                // lock are reported too.
                if (action.solution.solution.solutionLock?.status != 1) {
                    // The question id comes from the current UI state rather than the action, and
                    // a missing answer extension reports answer id 0.
                    QuestionEventReporter.reportQuestionEvent(
                        uiState.value.answerData.questionId,
                        action.solution.solution.solutionID,
                        action.solution.findAnswerExt()?.answerID ?: 0L
                    )
                }
            }
            else -> {}
        }
    }
}
