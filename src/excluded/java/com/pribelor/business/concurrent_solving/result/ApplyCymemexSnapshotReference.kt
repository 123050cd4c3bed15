/*
 * Restores a launch snapshot into the view model's cymemex state, then resumes follow-up work from
 * how that restore changed the state. It reads the state before and after dispatching the restore
 * event. It then refreshes the bind token, may start polling, and asks the membership service to
 * refresh equity when the state rules call for restarting solving. The dispatch must come before
 * the second read, because every later decision uses the reduced state.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cyrotor.action.SolvingEvent
import app.membership.MembershipServiceProxy
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy.Outcome
import com.pribelor.business.concurrent_solving.model.CymemexStateRules

private class ApplyCymemexSnapshotReference(
    private val receiver: CyroTorViewModel
) {
    operator fun invoke(snapshot: CyroTorCymemexLaunchSnapshot) {
        // Captured before the dispatch so that the handle check and the restart rule compare
        // against the pre-restore state.
        val previousCymemexState = receiver.getInnerUiState().value.cymemexState
        receiver.dispatchAction(
            SolvingEvent.CymemexSnapshotRestored(snapshot)
        )
        val updatedCymemexState = receiver.getInnerUiState().value.cymemexState
        // Stops here unless the reduced state equals the snapshot's cymemex state and carries
        // a handle.
        val handle = updatedCymemexState.takeIf { state ->
            state == snapshot.cymemex
        }?.handle ?: return

        // The existing token is kept only when the handle is unchanged and a token exists, so the
        // same handle with a null token still gets a new one.
        if (previousCymemexState.handle != handle || receiver.bindToken == null) {
            receiver.bindToken = receiver.handleBindings.createBindToken(handle)
        }

        // Poll only while a started request with both ids has no error and no final outcome yet
        val shouldStartPoll =
            updatedCymemexState.requestState == CymemexRequestState.STARTED &&
                !updatedCymemexState.handle?.questionId.isNullOrBlank() &&
                !updatedCymemexState.handle?.solutionId.isNullOrBlank() &&
                updatedCymemexState.failure == null &&
                when (CyroTorCymemexSolutionPolicy.outcomeOf(updatedCymemexState.solutionStatus)) {
                    // These outcomes are final, so polling would have nothing left to report.
                    Outcome.SUCCEEDED, Outcome.FAILED, Outcome.ANSWER_MISSING -> false
                    // UNKNOWN polls like PROCESSING, so an unrecognised status keeps polling.
                    Outcome.PROCESSING, Outcome.UNKNOWN -> true
                }

        if (shouldStartPoll) {
            // handle is updatedCymemexState.handle, so its solutionId was already checked as
            // non-blank above.
            receiver.startCymemexPoll(handle.solutionId)
        }

        if (CymemexStateRules.shouldRestartSolving(
                previousState = previousCymemexState,
                latestState = updatedCymemexState
            )
        ) {
            MembershipServiceProxy.instance.refreshEquity(uiLoading = false)
        }
    }
}
