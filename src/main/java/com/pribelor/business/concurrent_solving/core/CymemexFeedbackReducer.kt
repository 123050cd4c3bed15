/*
 * Turns Cymemex feedback and answer-read events into the next page state, and returns the old
 * state unchanged when an event no longer matches the current answer target or the stored request.
 * A feedback round goes from click to started to completed, and a dismiss can come at any point.
 * The click opens a dialog interaction and emits OpenCymemexFeedback, started marks it submitting,
 * and completed either writes the feedback into the solution and question or falls back. Answer
 * reads go from visible to read-completed. Requests are matched by reference, so each follow-up
 * event must carry the very object stored here.
 */
package com.pribelor.business.concurrent_solving.core

import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.model.CyroTorAnswerTargetBuilder
import com.pribelor.business.concurrent_solving.model.FeedbackApplier
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorFeedbackUpdate
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.CymemexAnswerReadState
import app.cyrotor.action.CymemexFeedbackInteraction
import app.cyrotor.action.SolvingTargetFlag
import app.cyrotor.action.SolvingEvent

/**
 * 众包答案反馈与已读事件的状态落点。
 *
 * 这里只负责：
 * 1. 确认事件是否仍属于当前页面任务；
 * 2. 更新纯状态；
 * 3. 返回需要执行的 side effect。
 *
 * 网络请求、Fragment、Toast、弹窗均不在这里展开。
 */
internal object CymemexFeedbackReducer {

    /**
     * Each branch either returns early with a full result or yields the next Cymemex sub-state,
     * which the final return writes into a copy of old; event types not handled here fall to else
     * and change nothing.
     */
    @JvmStatic
    fun reduce(
        action: SolvingEvent,
        old: CyroTorUiState
    ): CyroTorReduceResult {
        val oldCymemex = old.cymemexState

        // The target is rebuilt from the current sub-state on every call, so events aimed at an
        // answer that has since changed fail the target comparisons below.
        val answerTarget = CyroTorAnswerTargetBuilder.buildAnswerTarget(oldCymemex)
        val feedbackInteraction = oldCymemex.feedbackInteraction
        val nextCymemex = when (action) {
            is SolvingEvent.CymemexFeedbackClicked -> {
                // A click counts only when all of these hold: the GAUTH_PRO tab, CONTENT shown, no
                // error, a matching target, no feedback round in flight, no pending recovery and
                // confirmation IDLE. If any one fails, the click is dropped.
                val cardStillEligible = old.selectedTab == CyroTorTab.GAUTH_PRO &&
                    old.pageStatus == CyroTorPageStatus.CONTENT &&
                    old.errorState == null &&
                    answerTarget == action.target &&
                    feedbackInteraction == null &&
                    oldCymemex.pendingRecoverAction == null &&
                    oldCymemex.confirmationState == CymemexConfirmationState.IDLE
                if (!cardStillEligible) return CyroTorReduceResult(old)
                val logicalState = if (action.positive) {
                    CymemexFeedbackState.HELPFUL
                } else {
                    CymemexFeedbackState.UNHELPFUL
                }
                // If the preferred answer already carries the chosen feedback, for example a
                // positive click while the remote state is HELPFUL, nothing is sent and the state
                // stays as it is.
                val remoteAlreadyCurrent = SolutionResponseMapper.feedbackStateOf(
                    SolutionResponseMapper.findPreferredAnswerExt(oldCymemex.solution)
                ) == logicalState
                if (remoteAlreadyCurrent) return CyroTorReduceResult(old)
                // This request object is stored in the interaction and carried by the open action;
                // the later Started, Completed and Dismissed events are matched to it by identity,
                // not by equality.
                val request = SolvingTargetFlag(
                    target = action.target,
                    flag = action.positive
                )
                // The interaction starts with the dialog open and submitting false. Submitting
                // only flips to true on CymemexFeedbackStarted for this same request.
                return CyroTorReduceResult(
                    old.copy(
                        cymemexState = oldCymemex.copy(
                            feedbackInteraction = CymemexFeedbackInteraction(
                                request = request,
                                submitting = false,
                                dialogOpen = true
                            )
                        )
                    ),
                    listOf(CyroTorAction.OpenCymemexFeedback(request))
                )
            }

            is SolvingEvent.CymemexFeedbackStarted -> {
                val active = feedbackInteraction
                // Started is accepted only for the stored request, on the same target, while the
                // dialog is open and not yet submitting, so a repeated Started is ignored.
                if (
                    active == null ||
                    active.request !== action.request ||
                    answerTarget != action.request.target ||
                    active.submitting ||
                    !active.dialogOpen
                ) {
                    return CyroTorReduceResult(old)
                }
                oldCymemex.copy(feedbackInteraction = active.copy(submitting = true))
            }

            is SolvingEvent.CymemexFeedbackCompleted -> {
                val active = feedbackInteraction
                // Completion needs the stored request and submitting already true, so a completion
                // that arrives before Started is dropped.
                if (
                    active == null ||
                    active.request !== action.request ||
                    answerTarget != action.request.target ||
                    !active.submitting
                ) {
                    return CyroTorReduceResult(old)
                }
                // On success the update takes its ids as strings and picks the feedback type from
                // action.positive, not from the flag of the stored request.
                if (action.success) {
                    // feedback：1 表示有帮助，2 表示无帮助
                    val feedbackUpdate = CyroTorFeedbackUpdate(
                        questionId = action.request.target.questionId.toString(),
                        solutionId = action.request.target.solutionId.toString(),
                        answerId = action.request.target.answerId.toString(),
                        feedbackType = if (action.positive) 1 else 2
                    )
                    // If applying the update to the solution yields null, the whole event is
                    // dropped and even the interaction stays as it was.
                    val updatedSolution = FeedbackApplier.applyToSolution(
                        oldCymemex.solution,
                        feedbackUpdate.questionId,
                        feedbackUpdate
                    ) ?: return CyroTorReduceResult(old)
                    // A null question stays null. A question that is present but whose update
                    // returns null also drops the event, through the non-local return inside the
                    // let block.
                    val updatedQuestion = old.question?.let {
                        FeedbackApplier.applyToQuestion(it, feedbackUpdate)
                            ?: return CyroTorReduceResult(old)
                    }
                    // On success the interaction is cleared whether or not the dialog is still
                    // open, and the local feedback state is set directly.
                    val feedbackState = if (action.positive) {
                        CymemexFeedbackState.HELPFUL
                    } else {
                        CymemexFeedbackState.UNHELPFUL
                    }
                    return CyroTorReduceResult(
                        state = old.copy(
                            question = updatedQuestion,
                            cymemexState = oldCymemex.copy(
                                solution = updatedSolution,
                                feedback = feedbackState,
                                feedbackInteraction = null
                            )
                        )
                    )
                }
                // A failed submission keeps an open dialog with submitting reset, so another
                // Started for the same request is accepted; if the dialog was already dismissed,
                // the interaction is discarded.
                oldCymemex.copy(
                    feedbackInteraction = if (active.dialogOpen) {
                        active.copy(submitting = false)
                    } else {
                        null
                    }
                )
            }

            is SolvingEvent.CymemexFeedbackDismissed -> {
                val active = feedbackInteraction
                if (active == null || active.request !== action.request) {
                    return CyroTorReduceResult(old)
                }
                // Dismiss clears the interaction unless a submission is in flight and the host
                // survives. In that case only dialogOpen goes false, so the later Completed can
                // still apply the result or discard the interaction.
                oldCymemex.copy(
                    feedbackInteraction = if (action.hostDestroyed || !active.submitting) {
                        null
                    } else {
                        active.copy(dialogOpen = false)
                    }
                )
            }

            is SolvingEvent.CymemexAnswerVisible -> {
                // Reads need the same tab, page and error conditions as clicks plus a matching
                // target, but they ignore the feedback and confirmation state.
                val canRead = old.selectedTab == CyroTorTab.GAUTH_PRO &&
                    old.pageStatus == CyroTorPageStatus.CONTENT &&
                    old.errorState == null &&
                    answerTarget == action.target
                // A read that is pending or has succeeded for the current target blocks a new one.
                // A failed read (pending false, succeeded false) allows a retry, and so does a
                // read stored for another target.
                val alreadyRequested = oldCymemex.answerRead?.let { request ->
                    request.target == answerTarget && (request.pending || request.succeeded)
                } ?: false
                if (!canRead || alreadyRequested) return CyroTorReduceResult(old)

                // The new read state is a fresh object, and the matching completion must carry
                // this exact object.
                val request = CymemexAnswerReadState(action.target, pending = true, succeeded = false)
                oldCymemex.copy(answerRead = request)
            }

            is SolvingEvent.CymemexAnswerReadCompleted -> {
                val active = oldCymemex.answerRead
                // Completion is ignored unless it carries the stored read object, the target still
                // matches and the request is still pending.
                if (active !== action.request || answerTarget != action.request.target || !action.request.pending) {
                    return CyroTorReduceResult(old)
                }
                // The outcome is written as a new, non-pending object, so a second completion for
                // the old object no longer passes the identity check.
                oldCymemex.copy(
                    answerRead = CymemexAnswerReadState(
                        target = action.request.target,
                        pending = false,
                        succeeded = action.success
                    )
                )
            }

            else -> return CyroTorReduceResult(old)
        }

        // Branches that reach this point emit no side effects; only the click branch returns an
        // action.
        return CyroTorReduceResult(
            state = old.copy(cymemexState = nextCymemex)
        )
    }

}
