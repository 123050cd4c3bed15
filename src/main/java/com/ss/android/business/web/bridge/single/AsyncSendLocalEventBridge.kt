/*
 * Exposes the asynchronous app.sendLocalEvent bridge method. It passes type, data and the bridge
 * context, with the held scope, to the shared executor and returns at once. The handler's answer
 * reaches JS later through the context's callback. Because a null log tag is passed, failures are
 * sent back as error results but are not logged.
 */
package com.ss.android.business.web.bridge.single

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.IBridgeContext
import kotlinx.coroutines.CoroutineScope
import spark.bridge.LynxCallback

class AsyncSendLocalEventBridge(
    private val jsbHandler: AsyncBridgeMethod,
    scope: LifecycleCoroutineScope,
) : LynxCallback {
    /**
     * Only launch is needed from the lifecycle scope, so the executor receives it as a plain
     * CoroutineScope.
     */
    private val scope: CoroutineScope = scope

    /**
     * 不需要处理具体的业务逻辑，只负责分发
     */
    @BridgeMethod(value = "app.sendLocalEvent", sync = "ASYNC")
    fun sendLocalEvent(
        @BridgeParam("type", required = true) type: String,
        @BridgeParam("data", required = true) data: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // 交给 jsbHandler 异步处理
        AsyncSendLocalEventExecutor.execute(scope, jsbHandler, bridgeContext, type, data, null)
    }
}
