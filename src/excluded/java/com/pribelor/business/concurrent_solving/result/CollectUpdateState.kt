/*
 * Forwards each non-null history snapshot from a normal request handle's update state into the
 * view model, suspending the caller while collecting.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle
import kotlinx.coroutines.flow.filterNotNull

private suspend fun collectUpdateState(
    model: CyroTorViewModel,
    requestHandle: CyroTorNormalRequestHandle
) {
    requestHandle.updateState
        .filterNotNull()
        .collect(RequestHandleFlowCollector(model, requestHandle))
}
