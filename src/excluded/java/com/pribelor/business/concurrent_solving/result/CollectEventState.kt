/*
 * Forwards each non-null event state of a normal request handle into the view model, suspending
 * until the flow completes or collection is cancelled.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle
import kotlinx.coroutines.flow.filterNotNull

private suspend fun collectEventState(
    model: CyroTorViewModel,
    requestHandle: CyroTorNormalRequestHandle
) {
    requestHandle.eventState
        .filterNotNull()
        .collect(RequestStateFlowCollector(model, requestHandle))
}
