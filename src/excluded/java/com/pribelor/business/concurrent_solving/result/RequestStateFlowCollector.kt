/*
 * Turns each state emitted by a normal request handle into a normal solve event on the view model.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorState
import app.cyrotor.action.SolvingEvent
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle
import kotlinx.coroutines.flow.FlowCollector

internal class RequestStateFlowCollector(
    private val model: CyroTorViewModel,
    private val requestHandle: CyroTorNormalRequestHandle
) : FlowCollector<CyroTorState> {
    override suspend fun emit(value: CyroTorState) {
        // Tags the event with the handle's eventRequesterId, a separate property from the
        // requesterId that history snapshots carry.
        model.dispatchAction(
            SolvingEvent.NormalSolveEvent(
                state = value,
                requesterId = requestHandle.eventRequesterId
            )
        )
    }
}
