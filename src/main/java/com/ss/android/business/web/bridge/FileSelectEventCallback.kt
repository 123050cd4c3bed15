/*
 * Forwards a named event and its optional payload to the bridge context's activity. If that
 * activity does not implement BridgeEventHandler, the event is silently dropped.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject
import bridge.BridgeEventHandler

class FileSelectEventCallback(
    private val bridgeContext: IBridgeContext,
) : (String, JSONObject?) -> Unit {
    override fun invoke(
        eventName: String,
        payload: JSONObject?,
    ) {
        val handler = bridgeContext.activity as? BridgeEventHandler
        handler?.dispatchEvent(eventName, payload)
    }
}
