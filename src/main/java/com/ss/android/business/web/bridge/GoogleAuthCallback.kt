/*
 * Answers the bridge call once Google auth finishes: null gives an error result, otherwise a JSON
 * success result with the returned string plus platform and app id taken from the pair.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

/**
 * Google auth callback.
 */
class GoogleAuthCallback(
    private val bridgeContext: IBridgeContext,
    private val google: Pair<*, *>
) : Function1<String?, Unit> {

    /**
     * On google auth done.
     */
    override fun invoke(it: String?) {
        if (it == null) {
            bridgeContext.callback(BridgeResult.createErrorResult())
            return
        }
        val result = JSONObject()
        // Unlike the Facebook callback, the string is stored under "access_token_secret", not
        // "access_token".
        result.put("access_token_secret", it)
        result.put("platform", google.first)
        result.put("platform_app_id", google.second)
        bridgeContext.callback(BridgeResult.createSuccessResult(result))
    }
}
