/*
 * Reports the channel the user picked back to the web page as a success result whose JSON carries
 * a "channel" field.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

internal class SharePanelChannelCallback(private val bridgeContext: IBridgeContext) : (String) -> Unit {

    override fun invoke(channel: String) {
        val params = JSONObject()
        params.put("channel", channel)
        bridgeContext.callback(BridgeResult.createSuccessResult(params))
    }
}
