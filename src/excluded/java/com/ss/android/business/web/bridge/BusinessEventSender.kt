/*
 * Forwards a named business event and its optional JSON params to the bridge's activity, but only
 * when that activity implements BridgeEventHandler; otherwise the event is silently dropped.
 */
package com.ss.android.business.web.bridge

import businessevent.BridgeEventHandler
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

internal class BusinessEventSender(
    private val bridgeContext: IBridgeContext,
) : (String, JSONObject?) -> Unit {
    override fun invoke(event: String, params: JSONObject?) {
        (bridgeContext.activity as? BridgeEventHandler)?.onBusinessEvent(event, params)
    }
}
