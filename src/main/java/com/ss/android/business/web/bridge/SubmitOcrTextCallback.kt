/*
 * Turns a boolean outcome into a bridge result for the web page: true gives a success with no
 * payload, and false gives an error result.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class SubmitOcrTextCallback(
    private val bridgeContext: IBridgeContext,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        bridgeContext.callback(
            if (success) {
                BridgeResult.createSuccessResult()
            } else {
                BridgeResult.createErrorResult()
            }
        )
    }
}
