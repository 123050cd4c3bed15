/*
 * Turns an open-chat answer view action into an AnswerViewEvent with its obleLia, the subject type
 * and the chat page refresh notifier, emitted on innerUiEvent.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import app.event3.AnswerViewEvent

/** Extracted from [QueryResultViewModel]. */
internal class ReduceAnswerViewUIActionEmission(
    private val viewModel: QueryResultViewModel,
    private val action: UIAction.AnswerViewUIAction,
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
