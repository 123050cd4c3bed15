/*
 * Exposes the app.sendLocalEvent bridge method to the Lynx page and forwards each event to the
 * given dispatcher, together with the source captured at construction. sendLocalEvent passes the
 * call to AsyncSendLocalEventExecutor on a main-thread scope, with this object as the
 * AsyncBridgeMethod handler. handle maps the bridge context onto the dispatcher's four arguments.
 */
package com.pribelor.business.lesson.ugc

import android.app.Activity
import spark.bridge.LynxCallback
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LessonUgcLocalEventBridge(
    private val source: String,
    private val eventDispatcher: (Activity?, String, String, String) -> BridgeResult,
) : LynxCallback, AsyncBridgeMethod {
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * bridgeContext.activity may be null; the dispatcher takes Activity?, and
     * CreateLocalEventJsbHandler does not read it.
     */
    override suspend fun handle(bridgeContext: IBridgeContext, type: String, data: String): BridgeResult {
        return eventDispatcher(
            bridgeContext.activity,
            source,
            type,
            data,
        )
    }

    @BridgeMethod(
        value = "app.sendLocalEvent",
        sync = "ASYNC",
    )
    /**
     * Both parameters are required by their annotations; the method returns Unit, and the reply is
     * delivered asynchronously through the executor.
     */
    fun sendLocalEvent(
        @BridgeParam(value = "type", required = true)
        type: String,
        @BridgeParam(value = "data", required = true)
        data: String,
        @BridgeContext
        bridgeContext: IBridgeContext
    ) {
        return AsyncSendLocalEventExecutor.execute(
            scope = scope,
            jsbHandler = this,
            bridgeContext = bridgeContext,
            type = type,
            data = data,
            logTag = "LessonUgcCreateLocalEventJsb",
        )
    }
}
