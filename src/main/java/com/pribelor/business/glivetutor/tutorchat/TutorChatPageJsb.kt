/*
 * Exposes one synchronous Lynx bridge method that forwards a business event, its data and an
 * optional target page id to an injected dispatcher. It forwards only when the injected source
 * check accepts the calling bridge context, and turns that boolean outcome into a success or error
 * bridge result.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.annotation.Keep
import spark.bridge.LynxCallback
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

@Keep
class TutorChatPageJsb(
    private val isCurrentSource: (IBridgeContext) -> Boolean,
    private val dispatch: (
        business: String,
        data: String,
        targetPageId: String?,
        context: IBridgeContext
    ) -> Unit
) : LynxCallback {

    @BridgeMethod(value = "app.sendBusinessEvent", sync = "SYNC")
    fun sendBusinessEvent(
        @BridgeParam(value = "business", required = true) business: String,
        @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
        @BridgeParam(value = "data", required = true) data: String,
        @BridgeContext context: IBridgeContext
    ): BridgeResult {
        return if (dispatchIfCurrent(business, targetPageId, data, context)) {
            BridgeResult.createSuccessResult()
        } else {
            // A rejected context gets this error result, and dispatch is never called for it.
            BridgeResult.createErrorResult()
        }
    }

    /**
     * 仅当 BridgeContext 来自当前页面时才分发事件，否则返回 false。
     */
    internal fun dispatchIfCurrent(
        business: String,
        targetPageId: String?,
        data: String,
        context: IBridgeContext
    ): Boolean {
        if (!isCurrentSource(context)) {
            return false
        }
        // The argument order differs from this method's parameters: the dispatcher takes data
        // before targetPageId.
        dispatch(business, data, targetPageId, context)
        return true
    }
}
