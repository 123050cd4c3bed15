/*
 * Lets a bridge call through only when isUrlAuthorized accepts the page URL, and the method info
 * plays no part; a null result from runSafely becomes false, so the call is refused.
 */
package com.ss.android.business.web.wrapper

import com.bytedance.sdk.bridge.BridgeMethodInfo
import com.bytedance.sdk.bridge.IBridgeAuthenticator
import com.ss.android.business.web.utils.WebUrlUtils.isUrlAuthorized
import com.ss.android.common.utility.extension.runSafely

class UrlBridgeAuthenticator : IBridgeAuthenticator<String> {
    override fun auth(url: String, bridgeMethodInfo: BridgeMethodInfo): Boolean {
        return runSafely({
            isUrlAuthorized(url)
        }, null) ?: false
    }
}
