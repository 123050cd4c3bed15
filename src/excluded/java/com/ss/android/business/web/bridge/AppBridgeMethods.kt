package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.wrapper.WebviewBridgeCallback
import org.json.JSONException

/**
 * The wrapper callback is held through its BridgeHandler type.
 */
class AppBridgeMethods(overrideListener: WebviewBridgeCallback) {
    val overrideListener: BridgeHandler = overrideListener

    /**
     * 用于上报 h5 页面稳定性数据
     * */
    @BridgeMethod(value = "app.devTracker", sync = "SYNC")
    fun devTracker(
        @BridgeParam(value = "type", required = true) type: String,
        @BridgeParam(value = "status", required = true) status: Int,
        @BridgeParam(value = "errorMsg", required = false) errorMsg: String?,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        // Sync method: the result goes straight back to the page. A missing errorMsg is passed on
        // as "".
        overrideListener.handle(
            bridgeContext,
            type,
            status,
            errorMsg ?: ""
        )
        return BridgeResult.createSuccessResult()
    }

    /**
     * H5 页面调用 JSB 表示 H5 页面的关键定制化 JS 加载完毕
     * */
    @BridgeMethod(value = "app.notifyPageReady", sync = "ASYNC", privilege = "public")
    @Throws(JSONException::class)
    fun notifyPageReady(@BridgeContext bridgeContext: IBridgeContext) {
        // The listener is notified before the page receives its success callback.
        overrideListener.onBridgeEvent(bridgeContext)
        bridgeContext.callback(
            BridgeResult.createSuccessResult()
        )
    }
}
