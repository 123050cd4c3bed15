/*
 * Forwards bridge results to the wrapped callback, replacing a null result with a code-1 JSON
 * result so the caller always gets a reply.
 */
package app.share.context

import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IBridgeCallbackWrapper

class JsbCallback(val wrapper: IBridgeCallbackWrapper) : CallbackBase() {
    fun sendResult(result: Any?) {
        if (result == null) {
            wrapper.onBridgeResult(BridgeResult.toJsonResult(1, "").toJSONObject())
        } else {
            wrapper.onBridgeResult(result)
        }
    }
}
