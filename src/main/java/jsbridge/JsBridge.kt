package jsbridge

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import org.json.JSONObject

/**
 * Native-to-page calls of a web view: events and page methods are both delivered through the
 * bridge's native event channel under their name.
 */
object JsBridge {
    @JvmStatic
    fun emitEvent(webView: WebView?, event: String, data: JSONObject?) =
        JsbridgeEventHelper.sendEvent(event, data, webView)

    @JvmStatic
    fun sendEvent(webView: WebView?, event: String, data: JSONObject?) = emitEvent(webView, event, data)

    @JvmStatic
    fun executeMethod(webView: WebView?, method: String, params: JSONObject?) =
        JsbridgeEventHelper.sendEvent(method, params, webView)

    @JvmStatic
    fun executeMethodNoParams(webView: WebView?, method: String) = executeMethod(webView, method, null)
}
