/*
 * Turns a nullable passport result into a bridge response for the page.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

/**
 * A non-null object is changed in place with status 200 and sent as success, and null gives an
 * error result.
 */
internal class RequestPassportCallback(
    private val bridgeContext: IBridgeContext
) : (JSONObject?) -> Unit {
    override fun invoke(data: JSONObject?) {
        data?.apply {
            this.put("status", 200)
            bridgeContext.callback(BridgeResult.createSuccessResult(this))
        } ?: bridgeContext.callback(BridgeResult.createErrorResult())
    }
}
