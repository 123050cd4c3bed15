/*
 * Waits 4000 ms and, if the prefetch listener is still queued, removes it, records the url in
 * registeredEvents and sends the caller a timeout error with code -4.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import kotlinx.coroutines.delay

internal suspend fun prefetchTimeoutCheck(
    listener: CommonJsbEvent.PrefetchBridgeCallback,
    url: String,
    bridgeContext: IBridgeContext,
) {
    delay(4000)
    // A listener that has already left the queue means the prefetch was answered in time, so no
    // timeout is sent.
    if (!CommonJsbEvent.eventQueue.contains(listener)) {
        return
    }
    CommonJsbEvent.eventQueue.remove(listener)
    val timeoutResult = BridgeResult.createErrorResult("time out 2s")
    // Timeout error code
    timeoutResult.code = -4
    CommonJsbEvent.registeredEvents.add(url)
    bridgeContext.callback(timeoutResult)
}
