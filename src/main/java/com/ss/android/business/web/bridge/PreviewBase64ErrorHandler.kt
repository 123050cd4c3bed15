/*
 * Failure handler for the base64 preview path: it logs the throwable as a warning and still sends
 * the caller a generic error result, so the bridge request does not go unanswered.
 */
package com.ss.android.business.web.bridge

import logging.AppLoggerHolder
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class PreviewBase64ErrorHandler(
    private val bridgeContext: IBridgeContext,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg base64 preview failed", throwable)
        bridgeContext.callback(BridgeResult.createErrorResult("base64 preview failed"))
    }
}
