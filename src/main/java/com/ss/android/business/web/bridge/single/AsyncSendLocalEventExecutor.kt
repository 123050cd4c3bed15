/*
 * Runs a bridge handler inside a coroutine and answers through the bridge context: the handler's
 * result when it returns, or an error result when it throws any Exception.
 */
package com.ss.android.business.web.bridge.single

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Shared execution logic for asyncSendLocalEvent JSB handler.
 */
internal object AsyncSendLocalEventExecutor {
    /**
     * Returns right after launching; the callback happens later, on whatever dispatcher the given
     * scope uses.
     */
    fun execute(
        scope: CoroutineScope,
        jsbHandler: AsyncBridgeMethod,
        bridgeContext: IBridgeContext,
        type: String,
        data: String,
        logTag: String?,
    ) {
        scope.launch {
            // CancellationException is also an Exception, so a cancelled handle call is caught
            // here and answered with an error result too.
            try {
                val result = jsbHandler.handle(bridgeContext, type, data)
                bridgeContext.callback(result)
            } catch (e: Exception) {
                // Logging happens only when a tag is given; the error callback below is sent
                // either way.
                logTag?.let {
                    Logger.e(it, "sendLocalEvent callback failed, type=$type", e)
                }
                // An exception with no message falls back to a fixed text, so the caller still
                // gets a non-empty error.
                bridgeContext.callback(
                    BridgeResult.createErrorResult(e.message ?: "Internal Error in asyncSendLocalEvent"),
                )
            }
        }
    }
}
