/*
 * Turns passport data into a bridge response: null data becomes an error result, and otherwise the
 * object is tagged with status 200 and returned as success.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

internal class PassportCallback(
    private val bridgeContext: IBridgeContext,
) : (JSONObject?) -> Unit {
    override fun invoke(data: JSONObject?) {
        val finalData = data
        if (finalData == null) {
            bridgeContext.callback(BridgeResult.createErrorResult())
            return
        }

        // This changes the caller's JSONObject in place and overwrites any existing status value.
        finalData.put("status", 200)
        bridgeContext.callback(BridgeResult.createSuccessResult(finalData))
    }
}
