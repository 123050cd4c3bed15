/*
 * Gate that answers Idle for every event, so the poll loop sanitizes and handles each fetched
 * event itself.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.SolutionSnapshotEvent

private object IdleEventGate : PollEventGate {
    override fun invoke(
        solutionId: String,
        event: SolutionSnapshotEvent,
    ): RequestState {
        return RequestState.Idle
    }
}
