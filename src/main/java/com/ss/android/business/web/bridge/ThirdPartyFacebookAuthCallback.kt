/*
 * Delivers a sign-in token to the web page. A null token yields an error result, and any other
 * token yields a success result with the token under access_token.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

internal class ThirdPartyFacebookAuthCallback(
    private val bridgeContext: IBridgeContext,
    private val facebook: Pair<String, String>,
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        if (token == null) {
            bridgeContext.callback(BridgeResult.createErrorResult())
        } else {
            val params = JSONObject()
            params.put("access_token", token)
            // The pair's first value is sent as platform and its second as platform_app_id.
            params.put("platform", facebook.first)
            params.put("platform_app_id", facebook.second)
            bridgeContext.callback(BridgeResult.createSuccessResult(params))
        }
    }
}
