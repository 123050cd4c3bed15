/*
 * Bridges tutor-tab JS calls to native code. sendBusinessEvent forwards events to the chat page,
 * and sendLocalEvent passes this object, as an AsyncBridgeMethod, to AsyncSendLocalEventExecutor.
 * handle validates tutor_scroll_monitor payloads and feeds them to the collector, while
 * sendButtonEnable drives the send button. sendButtonEnableCallback also serves as the liveness
 * flag: once it is null, all three entry points reply with an error. While chatPage or collector
 * is null, the calls that depend on it fail instead of throwing.
 */
package com.pribelor.business.glivetutor.tutorchat

import spark.bridge.LynxCallback
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventExecutor
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.common.utility.model.Outcome
import com.ss.android.common.utility.utils.MainThreadExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Lynx-specific JSB entry. "app.sendLocalEvent" can drive the tab scroll-state collector directly.
 */
class TutorTabLynxJsb(
    var chatPage: TutorChatPageJsb?,
    onSendButtonEnable: (Boolean) -> Unit,
) : LynxCallback, AsyncBridgeMethod {
    var sendButtonEnableCallback: ((Boolean) -> Unit)? = onSendButtonEnable
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Receives accepted scroll-monitor commands. While it is null, every such command fails with
     * collector_unavailable.
     */
    var collector: BelroRia? = null

    // Forwards a business event to the chat page while the container is alive
    @BridgeMethod(value = "app.sendBusinessEvent", sync = "SYNC")
    fun sendBusinessEvent(
        @BridgeParam(value = "business", required = true) business: String,
        @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
        @BridgeParam(value = "data", required = true) data: String,
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        val container = sendButtonEnableCallback
        // Only the nullness of the callback is used, as the released check. A false from
        // dispatchIfCurrent, a null chatPage and a released container all give the same error with
        // no message.
        val businessSentResult = when (container) {
            null -> false
            else -> chatPage?.dispatchIfCurrent(business, targetPageId, data, bridgeContext) ?: false
        }
        return if (businessSentResult) BridgeResult.createSuccessResult() else BridgeResult.createErrorResult()
    }

    // app.sendLocalEvent entry, handled asynchronously
    @BridgeMethod(value = "app.sendLocalEvent", sync = "ASYNC")
    fun sendLocalEvent(
        @BridgeParam(value = "type", required = true) type: String,
        @BridgeParam(value = "data", required = true) data: String,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        // A released container is answered at once through the bridge callback, without going
        // through the executor.
        if (sendButtonEnableCallback == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("tutor tab container released"))
            return
        }
        AsyncSendLocalEventExecutor.execute(scope, this, bridgeContext, type, data, null)
    }

    override suspend fun handle(
        bridgeContext: IBridgeContext,
        type: String,
        data: String
    ): BridgeResult {
        return when (type) {
            "tutor_scroll_monitor" -> {
                // Data that is not a JSON object fails here before any field is read.
                val payload = try {
                    JSONObject(data)
                } catch (_: Exception) {
                    return BridgeResult.createErrorResult("invalid_control_payload")
                }
                // opt returns the raw value, so a field of the wrong JSON type fails just as a
                // missing one does. Examples are a number for action or a quoted string for token.
                // Checks run in the order action, transportId, listId, token, and only the first
                // bad field is reported.
                val action = payload.opt("action") as? String ?: return BridgeResult.createErrorResult("invalid_action")
                val transportId = payload.opt("transportId") as? String ?: return BridgeResult.createErrorResult("invalid_owner")
                val listId = payload.opt("listId") as? String ?: return BridgeResult.createErrorResult("invalid_list")
                val token = payload.opt("token") as? Number ?: return BridgeResult.createErrorResult("invalid_token")
                // Token must be a non-negative whole number within the JS safe-integer range
                val longToken = token.toDouble().takeUnless {
                    // Example: 42 and 42.0 both pass as 42, 42.5 fails the remainder test, -1
                    // fails the sign test and 1e16 is over the bound.
                    it.isInfinite() || it.isNaN() || it < 0.0 || it > 9_007_199_254_740_991.0 || it % 1.0 != 0.0
                } ?: return BridgeResult.createErrorResult("invalid_token")
                // An exception from accept counts as a rejection. The reported reason is then read
                // from rejectReason after the call, falling back to collector_unavailable when
                // that yields null.
                val accepted = try {
                    collector?.accept(longToken.toLong(), action, transportId, listId) ?: false
                } catch (_: Exception) {
                    false
                }
                if (!accepted) return BridgeResult.createErrorResult(collector?.rejectReason ?: "collector_unavailable")
                BridgeResult.createSuccessResult(
                    JSONObject()
                        .put("type", type)
                        .put("accepted", true)
                        .put("action", action)
                        .put("transportId", transportId)
                        .put("listId", listId)
                        .put("token", longToken.toLong())
                )
            }

            else -> BridgeResult.createErrorResult("unsupported_local_event")
        }
    }

    // view.sendButtonEnable: updates the send button on the main thread
    @BridgeMethod(value = "view.sendButtonEnable", sync = "SYNC", privilege = "public")
    fun sendButtonEnable(
        @BridgeParam(value = "enable", required = true) enable: Boolean,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        // The callback runs and the bridge reply is sent inside the main-thread block, so JS hears
        // back only after the update has been attempted.
        MainThreadExecutor.runOnMainThread {
            // The field is read when the block runs, so a release that happens before then is
            // reported as an error.
            val enableResult = when (val callback = sendButtonEnableCallback) {
                null -> Outcome.Failure("tutor tab container released")
                else -> try {
                    callback(enable)
                    Outcome.Success(Unit)
                } catch (e: Exception) {
                    // Only the exception's simple class name goes into the text, for example send
                    // button update failed:IllegalStateException.
                    Outcome.Failure("send button update failed:${e.javaClass.simpleName}")
                }
            }
            when (enableResult) {
                is Outcome.Success<*> -> bridgeContext.callback(BridgeResult.createSuccessResult())
                is Outcome.Failure<*> -> bridgeContext.callback(BridgeResult.createErrorResult(enableResult.error as String))
            }
        }
    }
}
