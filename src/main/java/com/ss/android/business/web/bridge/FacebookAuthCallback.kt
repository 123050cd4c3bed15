/*
 * Turns the outcome of a Facebook auth request into the bridge answer: a null token gives an error
 * result, otherwise a JSON success result holding the token and the pair's two values.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

/**
 * CallBack impl when request facebook auth.
 */
class FacebookAuthCallback(
    private val bridgeContext: IBridgeContext,
    private val facebook: Pair<*, *>
) : Function1<String?, Unit> {

    /**
     * Callback when facebook auth result.
     */
    override fun invoke(it: String?) {
        if (it == null) {
            bridgeContext.callback(BridgeResult.createErrorResult())
            return
        }
        val result = JSONObject()
        result.put("access_token", it)
        // The pair's first element goes to "platform" and the second to "platform_app_id"; their
        // types are not checked.
        result.put("platform", facebook.first)
        result.put("platform_app_id", facebook.second)
        bridgeContext.callback(BridgeResult.createSuccessResult(result))
    }
}
