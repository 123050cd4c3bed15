/*
 * Decides whether to show a feedback-retention dialog when the live tutor is opened, and fetches
 * the flag that allows it. A live-tutor entry click sends a ShowThumbsPopupReq with the current
 * question, solution and answer ids, and ShowThumbsPopupCallback later stores canShow in
 * feedbackCheckEnabled. An open click then reads that flag and emits either a show event with
 * dialog params or a hide event.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import answer.HideRemainDialogEvent
import app.event3.ShowRemainDialogEvent
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.uitls.getSolutionTypeName
import com.pribelor.business.fullpage.widget.FeedbackRemainDialog
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class RemainDialogHandler(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseHandler(repo, emit) {

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Starts false, so no dialog is shown until a successful popup check has set it.
     */
    var feedbackCheckEnabled = false
    override fun onResult(action: ViewAction) {
        if (action is UIAction.ClickOpenLiveTutorAction) {
            // With the flag on, a missing current selection yields true. Otherwise the matching
            // answer ext is looked up across all solutions of the question, and feedbackType 1 or
            // 2 suppresses the dialog, while no match lets it show.
            val shouldShowRemainLiveTutorDialog =
                if (feedbackCheckEnabled.not()) false else repository.currentState()
                    ?.run {
                        val answerId: Long? = this.answerExt()?.answerID
                        val question: PB_QUESTION.Question? =
                            repository.viewLifecycleScope().d() as PB_QUESTION.Question?
                        val answerExt: PB_QUESTION.AnswerExt? = question?.solutions
                            ?.flatMap { solution ->
                                solution.answerExts.orEmpty()
                            }
                            ?.find { answerExt ->
                                answerExt.answerID == answerId
                            }

                        answerExt?.feedbackType == 1 || answerExt?.feedbackType == 2
                    }?.not() ?: true

            if (shouldShowRemainLiveTutorDialog) {
                val current = repository.currentState()
                // The dialog params need a current selection for their ids, so a null one leads to
                // a hide event.
                if (current !=null) {
                    val queryId = repository.queryId()
                    val solutionId: Long? = current.solution.solutionID
                    val answerId: Long? = current.answerId
                    val solutionName: String = current.solution.getSolutionTypeName(false)

                    val question = repository.viewLifecycleScope().d() as PB_QUESTION.Question?
                    val subject = question?.stemDesc
                        ?.takeIf { question != null }
                        ?.subject

                    val param = FeedbackRemainDialog.Param(
                        queryId = queryId,
                        solutionId = solutionId,
                        answerId = answerId,
                        solutionName = solutionName,
                        subject = subject
                    )
                    emit(ShowRemainDialogEvent(param))
                } else {
                    emit(HideRemainDialogEvent)
                }
            } else {
                emit(HideRemainDialogEvent)
            }
        }

        if (action is UIAction.ClickLiveTutorEntryAction){
            val remainSolution = repository.currentState()?.solution
            val remainSolutionId: Long? = remainSolution?.solutionID
            val remainAnswerId :Long? = repository.currentState()?.answerId
            // Missing solution or answer ids are sent as 0L.
            val showThumbsPopupReq = PB_EI_RATE.ShowThumbsPopupReq().apply {
                this.questionID = repository.queryId()
                this.solutionID = remainSolutionId?:0L
                this.answerID = remainAnswerId?:0L
            }
            // The callback sets this handler's flag asynchronously, so it only affects open clicks
            // handled after the response arrives.
            Pb_I_Service.showThumbsPopupAsync(showThumbsPopupReq, ShowThumbsPopupCallback(this))
        }
    }
}
