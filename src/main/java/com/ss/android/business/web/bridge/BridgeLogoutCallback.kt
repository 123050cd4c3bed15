/*
 * Adapts a logout callback to the bridge, answering the web page with a plain success or error
 * result.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

class BridgeLogoutCallback(private val context: IBridgeContext) : com.ss.android.service.account.LogoutCallback {
    override fun onSuccess() {
        context.callback(BridgeResult.createSuccessResult())
    }

    override fun onError(errorMsg: String) {
        // The error message is not passed on to the page.
        context.callback(BridgeResult.createErrorResult())
    }
}
