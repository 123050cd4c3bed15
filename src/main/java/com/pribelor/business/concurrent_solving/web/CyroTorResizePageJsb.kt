/*
 * Exposes app.resizePage as an async bridge method. Each call wraps the height and scroll request
 * id into a CyroTorResizePageRequest, passes it to onResizePage, then replies success to the
 * caller.
 */
package com.pribelor.business.concurrent_solving.web

import spark.bridge.LynxCallback
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger

internal class CyroTorResizePageJsb(
    private val onResizePage: (CyroTorResizePageRequest) -> Unit,
) : LynxCallback {
    @BridgeMethod("app.resizePage", sync = "ASYNC")
    fun resizePage(
        @BridgeParam(value = "height", required = true) height: Int,
        @BridgeParam(value = "scrollToTopRequestId", required = false) scrollToTopRequestId: String?,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        CyroTorLogger.debug(
            "CyroTorResizePageJsb",
            "resizePage from answer SparkView: height=$height, hasScrollRequest=${!scrollToTopRequestId.isNullOrBlank()}",
        )
        onResizePage(
            CyroTorResizePageRequest(
                height = height,
                scrollToTopRequestId = scrollToTopRequestId?.takeIf(String::isNotBlank),
            ),
        )
        // Success is sent whatever onResizePage does with the request, but an exception thrown by
        // it would skip this reply.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }
}
