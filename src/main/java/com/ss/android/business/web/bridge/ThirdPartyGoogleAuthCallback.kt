/*
 * Delivers a sign-in token to the web page. A null token yields an error result, and any other
 * token yields a success result with the token under access_token_secret.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

internal class ThirdPartyGoogleAuthCallback(
    private val bridgeContext: IBridgeContext,
    private val google: Pair<String, String>,
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        if (token == null) {
            bridgeContext.callback(BridgeResult.createErrorResult())
        } else {
            val params = JSONObject()
            params.put("access_token_secret", token)
            // The pair's first value is sent as platform and its second as platform_app_id.
            params.put("platform", google.first)
            params.put("platform_app_id", google.second)
            bridgeContext.callback(BridgeResult.createSuccessResult(params))
        }
    }
}
