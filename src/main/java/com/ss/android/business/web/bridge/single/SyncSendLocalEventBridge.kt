/*
 * Exposes the synchronous app.sendLocalEvent bridge method, which runs the handler on the calling
 * thread and replies in the same call.
 */
package com.ss.android.business.web.bridge.single

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import spark.bridge.LynxCallback

class SyncSendLocalEventBridge(
    private val jsbHandler: SyncBridgeMethod,
) : LynxCallback {
    /**
     * 不需要处理具体的业务逻辑，只负责分发
     */
    @BridgeMethod(value = "app.sendLocalEvent", sync = "SYNC")
    fun sendLocalEvent(
        @BridgeParam("type", required = true) type: String,
        @BridgeParam("data", required = true) data: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        // 交给 jsbHandler 同步处理
        jsbHandler.handle(bridgeContext, type, data)
        // The reply does not depend on the handler: once handle returns without throwing, the
        // caller gets an empty success result.
        return BridgeResult.createSuccessResult()
    }
}
