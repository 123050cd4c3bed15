package com.pribelor.business.concurrent_solving.core

import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy
import com.pribelor.business.concurrent_solving.model.CyroTorHandleUtils
import com.welsato.h.question.proto.PB_QUESTION
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CymemexHandleSnapshot
import cyrotor.CymemexRequestEvent
import app.cyrotor.action.SolutionSnapshotEvent

/**
 * Each reducer returns old itself whenever its input does not apply, so a stale or mismatched
 * event leaves state untouched.
 */
object CymemexStateReducer {
    fun reduceRequestEvent(
        old: CyroTorCymemexUiState,
        handle: CymemexHandleSnapshot,
        event: CymemexRequestEvent,
    ): CyroTorCymemexUiState {
        // This is the pending state startRequest sets for this origin. Once the request is STARTED
        // or FAILED, further request events are dropped.
        val expectedRequestState = when (handle.origin) {
            CymemexLaunchOrigin.DIRECT_TUTOR -> CymemexRequestState.LAUNCHING_DIRECT_TUTOR
            CymemexLaunchOrigin.EXISTING_QUESTION -> CymemexRequestState.SUBMITTING_EXISTING_QUESTION
        }
        // Only an event for the same page, trace and origin as the pending request may change it.
        if (
            old.handle == null ||
            old.requestState != expectedRequestState ||
            old.handle.pageId != handle.pageId ||
            old.handle.traceId != handle.traceId ||
            old.handle.origin != handle.origin
        ) {
            return old
        }
        if (!CyroTorHandleUtils.isEventRelevant(handle, event)) {
            return old
        }
        // QuestionKnown and StemChanged only refresh the handle and keep the request pending.
        // Started marks card feedback pending while the solution is null or has no statusFormat.
        return when (event) {
            is CymemexRequestEvent.QuestionKnown,
            is CymemexRequestEvent.StemChanged,
            -> old.copy(handle = handle)
            is CymemexRequestEvent.Started -> old.copy(
                requestState = CymemexRequestState.STARTED,
                displayedSolution = event.solution,
                displayStage = getDisplayStage(event.solution),
                handle = handle,
                requestFailure = null,
                pollFailure = null,
                isPendingCardFeedback = event.solution?.statusFormat == null,
            )
            is CymemexRequestEvent.Failed -> {
                // A failure from a different origin is ignored, so the request stays pending.
                if (event.failure.origin != handle.origin) {
                    old
                } else {
                    old.copy(
                        requestState = CymemexRequestState.FAILED,
                        displayedSolution = null,
                        displayStage = null,
                        handle = handle,
                        requestFailure = event.failure,
                        pollFailure = null,
                        isPendingCardFeedback = false,
                    )
                }
            }
        }
    }

    fun reduceSolutionEvent(
        old: CyroTorCymemexUiState,
        event: SolutionSnapshotEvent,
    ): CyroTorCymemexUiState {
        // Snapshots and poll failures only apply after the request has started.
        if (old.requestState != CymemexRequestState.STARTED) {
            return old
        }
        // A poll failure keeps the last displayed solution and stage. A snapshot for a solution
        // not matching the handle is ignored.
        return when (event) {
            is SolutionSnapshotEvent.SnapshotChanged -> {
                if (!CyroTorHandleUtils.isSolutionMatching(old.handle, event.solution)) {
                    old
                } else {
                    old.copy(
                        displayedSolution = event.solution,
                        displayStage = getDisplayStage(event.solution),
                        pollFailure = null,
                        isPendingCardFeedback = false,
                    )
                }
            }
            is SolutionSnapshotEvent.Failed -> old.copy(
                pollFailure = event.failure,
            )
        }
    }

    fun startRequest(
        old: CyroTorCymemexUiState,
        handle: CymemexHandleSnapshot,
    ): CyroTorCymemexUiState {
        val requestState = when (handle.origin) {
            CymemexLaunchOrigin.DIRECT_TUTOR -> CymemexRequestState.LAUNCHING_DIRECT_TUTOR
            CymemexLaunchOrigin.EXISTING_QUESTION -> CymemexRequestState.SUBMITTING_EXISTING_QUESTION
        }
        // Repeating a launch with an equal handle and state is a no-op, so feedback and reward
        // state survive duplicate starts.
        if (old.handle == handle && old.requestState == requestState) {
            return old
        }
        // A new request clears every solution, failure and feedback field, and always re-enables
        // useInvite2ProcessingStage.
        return old.copy(
            requestState = requestState,
            handle = handle,
            displayedSolution = null,
            displayStage = null,
            pollFailure = null,
            requestFailure = null,
            feedbackState = CymemexFeedbackState.NONE,
            activeFeedbackAnswerIndex = null,
            isFeedbackSubmitting = false,
            feedbackError = null,
            rewardInfo = null,
            isPendingCardFeedback = false,
            useInvite2ProcessingStage = true,
        )
    }

    /**
     * Null means no stage to show. That is the case for an UNKNOWN outcome, or a PROCESSING status
     * other than types 2, 3 and 8. Every terminal outcome maps to RESULT.
     */
    fun getDisplayStage(solution: PB_QUESTION.Solution?): CymemexDisplayStage? {
        return when (CyroTorCymemexSolutionPolicy.resolveOutcome(solution)) {
            CyroTorCymemexSolutionPolicy.Outcome.PROCESSING -> {
                when (solution?.statusFormat?.statusType) {
                    2 -> CymemexDisplayStage.INVITING
                    3 -> CymemexDisplayStage.SOLVING
                    8 -> CymemexDisplayStage.REVIEWING
                    else -> null
                }
            }
            CyroTorCymemexSolutionPolicy.Outcome.SUCCEEDED,
            CyroTorCymemexSolutionPolicy.Outcome.FAILED,
            CyroTorCymemexSolutionPolicy.Outcome.ANSWER_MISSING,
            -> CymemexDisplayStage.RESULT
            CyroTorCymemexSolutionPolicy.Outcome.UNKNOWN -> null
        }
    }
}
