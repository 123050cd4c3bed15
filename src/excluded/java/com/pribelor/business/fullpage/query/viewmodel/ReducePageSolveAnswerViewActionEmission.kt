/*
 * Builds the same kind of AnswerViewEvent from a general ViewAction and emits it on the view
 * model's inner UI event flow.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import app.dispatch.ViewAction
import app.event3.AnswerViewEvent

/** Extracted from [QueryResultViewModel]. */
internal class ReducePageSolveAnswerViewActionEmission(
    private val viewModel: QueryResultViewModel,
    private val action: ViewAction,
    private val subjectType: Int,
) {
    suspend operator fun invoke() {
        viewModel.innerUiEvent.emit(
            AnswerViewEvent(
                (action as UIAction.AnswerViewUIAction.OpenChatAction).obleLia,
                subjectType,
                viewModel.chatPageRefreshNotifier
            )
        )
    }
}
