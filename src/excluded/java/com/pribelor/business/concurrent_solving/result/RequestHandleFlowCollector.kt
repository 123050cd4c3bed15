/*
 * Turns each history snapshot emitted by a normal request handle into a snapshot-restored event on
 * the view model.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorHistorySnapshot
import app.cyrotor.action.SolvingEvent
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle
import kotlinx.coroutines.flow.FlowCollector

internal class RequestHandleFlowCollector(
    private val model: CyroTorViewModel,
    private val requestHandle: CyroTorNormalRequestHandle
) : FlowCollector<CyroTorHistorySnapshot> {
    override suspend fun emit(value: CyroTorHistorySnapshot) {
        // The session is read from the model at each emission, not fixed at construction, while
        // the requester id comes from the handle.
        model.dispatchAction(
            SolvingEvent.HistorySnapshotRestored(
                snapshot = value,
                requesterId = requestHandle.requesterId,
                session = model.requestSession
            )
        )
    }
}
