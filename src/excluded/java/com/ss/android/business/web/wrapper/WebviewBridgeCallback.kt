package com.ss.android.business.web.wrapper

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.BridgeHandler

class WebviewBridgeCallback : BridgeHandler {

    /**
     * Errors and events go to the callback registered for the context's web view. If none is
     * registered, they are dropped.
     */
    override fun handle(context: IBridgeContext, type: String, code: Int, errMsg: String) {
        WebviewWrapper.errorCallbacks[context.webView]?.handle(context, type, code, errMsg)
    }

    override fun onBridgeEvent(context: IBridgeContext) {
        WebviewWrapper.errorCallbacks[context.webView]?.onBridgeEvent(context)
    }

}
