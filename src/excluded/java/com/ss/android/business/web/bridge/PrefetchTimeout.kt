/*
 * After a fixed wait, fails a prefetch bridge call that is still pending, using code -4.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import kotlinx.coroutines.delay

internal suspend fun prefetchTimeout(
    listener: CommonJsBridgeEvent.PrefetchResultListener,
    url: String,
    bridgeContext: IBridgeContext
) {
    // The wait is 4000 ms.
    delay(4000)
    // If the listener has already left prefetchListeners, nothing is sent, so this path answers at
    // most once.
    if (CommonJsBridgeEvent.prefetchListeners.contains(listener)) {
        CommonJsBridgeEvent.prefetchListeners.remove(listener)
        val bridgeResult = BridgeResult.createErrorResult("time out 2s")
        bridgeResult.setCode(-4)
        // The url is added to prefetchUrls before the page is called back.
        CommonJsBridgeEvent.prefetchUrls.add(url)
        bridgeContext.callback(bridgeResult)
    }
}
