/*
 * Moves the cymemex sub-state through one request's lifecycle, returning the old state unchanged
 * whenever an event does not apply. startRequest installs a handle and a launching or submitting
 * state. reduceRequestEvent accepts launch events only for that same page, trace and origin,
 * moving to STARTED or FAILED. reduceSolutionEvent then applies polled snapshots only while
 * STARTED, and getDisplayStage maps each solution's outcome to the stage shown.
 */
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
import app.cyrotor.action.CymemexLaunchEvent
import app.cyrotor.action.SolutionSnapshotEvent

internal object CymemexStateReducer {
    fun reduceRequestEvent(
        old: CyroTorCymemexUiState,
        handle: CymemexHandleSnapshot,
        event: CymemexLaunchEvent,
    ): CyroTorCymemexUiState {
        // Must use the same origin-to-state mapping as startRequest; if the two differ, every
        // launch event is dropped.
        val expectedRequestState = when (handle.origin) {
            CymemexLaunchOrigin.DIRECT_TUTOR -> CymemexRequestState.LAUNCHING_DIRECT_TUTOR
            CymemexLaunchOrigin.EXISTING_QUESTION -> CymemexRequestState.SUBMITTING_EXISTING_QUESTION
        }
        // A request is identified by page id, trace id and origin only. Question and solution ids
        // may differ, because the incoming handle replaces the stored one. Example: a late event
        // from an earlier launch with another trace id returns old.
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
        // Started waits for the initial snapshot while the solution is null or has no statusFormat.
        return when (event) {
            is CymemexLaunchEvent.QuestionKnown,
            is CymemexLaunchEvent.StemChanged,
            -> old.copy(handle = handle)
            is CymemexLaunchEvent.Started -> old.copy(
                requestState = CymemexRequestState.STARTED,
                solution = event.solution,
                displayStage = getDisplayStage(event.solution),
                handle = handle,
                requestFailure = null,
                pollFailure = null,
                awaitingInitialSnapshot = event.solution?.statusFormat == null,
            )
            is CymemexLaunchEvent.Failed -> {
                // A failure reported for a different origin than the handle's is ignored.
                if (event.failure.origin != handle.origin) {
                    old
                } else {
                    // Failing clears the solution and stage, so the UI shows only the request
                    // failure.
                    old.copy(
                        requestState = CymemexRequestState.FAILED,
                        solution = null,
                        displayStage = null,
                        handle = handle,
                        requestFailure = event.failure,
                        pollFailure = null,
                        awaitingInitialSnapshot = false,
                    )
                }
            }
        }
    }

    fun reduceSolutionEvent(
        old: CyroTorCymemexUiState,
        event: SolutionSnapshotEvent,
    ): CyroTorCymemexUiState {
        // Snapshots before the request starts or after it has failed are dropped.
        if (old.requestState != CymemexRequestState.STARTED) {
            return old
        }
        return when (event) {
            is SolutionSnapshotEvent.SnapshotChanged -> {
                // Snapshots must match the stored handle. A matching one clears any earlier poll
                // failure and ends the wait for the initial snapshot.
                if (!CyroTorHandleUtils.isSolutionMatching(old.handle, event.solution)) {
                    old
                } else {
                    old.copy(
                        solution = event.solution,
                        displayStage = getDisplayStage(event.solution),
                        pollFailure = null,
                        awaitingInitialSnapshot = false,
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
        // An equal handle in the same state returns old, so a repeated start does not wipe
        // progress already made.
        if (old.handle == handle && old.requestState == requestState) {
            return old
        }
        // A new request clears every solution, failure and feedback field, and marks the request
        // as launched in the current page.
        return old.copy(
            requestState = requestState,
            handle = handle,
            solution = null,
            displayStage = null,
            pollFailure = null,
            requestFailure = null,
            feedback = CymemexFeedbackState.NONE,
            feedbackInteraction = null,
            quota = null,
            awaitingInitialSnapshot = false,
            wasLaunchedInCurrentPage = true,
        )
    }

    /**
     * Terminal outcomes all map to RESULT and UNKNOWN maps to null. For PROCESSING, the stage
     * follows statusType, and any other value or a missing statusFormat gives null.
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
