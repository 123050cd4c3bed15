/*
 * Decides whether a feedback dialog appears when an answer is shown. A HideAnswerAction sends an
 * asynchronous eligibility request, and its ShowThumbsCallback writes canShowPopup. A
 * ShowAnswerAction combines that flag with the current answer's feedbackType from the live state.
 * It then emits ShowRemainDialogEvent with the card's identifiers, or DismissEvent. The dialog can
 * appear only after a hide request has returned canShow true, and the flag keeps its last value
 * across later shows.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.query.result.DismissEvent
import app.query.result.ShowRemainDialogEvent
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.uitls.getSolutionTypeName
import com.pribelor.business.ppl.widget.FeedbackRemainDialog
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import com.welsato.h.service.proto.Pb_I_Service

class RemainDialogHandler(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseHandler(repo, emit) {

    /**
     * Written only by ShowThumbsCallback after a successful response; it stays false until then.
     */
    var canShowPopup = false

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun handleAction(action: ViewAction) {
        when (action) {
            is UIAction.ShowAnswerAction -> {
                val satisfiedShowPopupDlg = if (canShowPopup) {
                    val questionSolution = repo.currentQuestion
                    val answerExt = questionSolution?.findAnswerExt()
                    val answerId = answerExt?.answerID

                    val question = repo.liveState.value
                    // Finds the solution that owns an answerExt with the current answerID, then
                    // searches that solution again for the same ext to read its feedbackType.
                    val feedbackType = question?.solutions?.find { solution ->
                        solution.answerExts?.find {
                            it.answerID == answerId
                        } != null
                    }?.answerExts?.find {
                        it.answerID == answerId
                    }?.feedbackType
                    // A feedbackType of 1 or 2 blocks the dialog. A null type, including when no
                    // matching ext is found, allows it.
                    feedbackType != 1 && feedbackType != 2
                } else {
                    false
                }
                if (!satisfiedShowPopupDlg) {
                    emit(DismissEvent)
                } else {
                    // If the current question has become null, the elvis branch emits DismissEvent
                    // instead.
                    repo.currentQuestion?.also {
                        val questionId = repo.questionId
                        val cardPath = it.solution.solutionID
                        // The card index is taken from the answer's answerId.
                        val cardIndex = it.answerId
                        val cardType = it.solution.getSolutionTypeName(false)
                        val question = repo.liveState.value
                        val subject = question?.stemDesc?.subject

                        emit(
                            ShowRemainDialogEvent(
                                FeedbackRemainDialog.Param(
                                    questionId,
                                    cardPath,
                                    cardIndex,
                                    cardType,
                                    subject
                                )
                            )
                        )
                    } ?: emit(DismissEvent)
                }
            }
            is UIAction.HideAnswerAction -> {
                // fetchNeedRemainDialogShow
                val question = repo.currentQuestion

                val solutionID = question?.solution?.solutionID
                val answerId = repo.currentQuestion?.answerId

                // The request is built from the current question; a missing solution ID or answer
                // ID is sent as 0L.
                val reqSolution = PB_EI_RATE.ShowThumbsPopupReq().apply {
                    questionID = repo.questionId
                    this.solutionID = solutionID ?: 0L
                    this.answerID = answerId ?: 0L
                }
                // This call does not block. Its result only affects later ShowAnswerActions, not
                // the one that may already be pending.
                Pb_I_Service.showThumbsPopupAsync(reqSolution, ShowThumbsCallback(this))
            }
            else -> {}
        }
    }
}
