/*
 * Boolean callback that answers the bridge call with a plain success result for true and an error
 * result for false, with no data attached.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class ThirdAppResultCallback(
    private val bridgeContext: IBridgeContext
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        bridgeContext.callback(
            if (success) BridgeResult.createSuccessResult() else BridgeResult.createErrorResult()
        )
    }
}
