// Stand-in for the JS-bridge SDK's event sender (no registry serves it): hands a named event with its
// data to the page's window.JSBridge.onNativeEvent(name, data).
package com.bytedance.sdk.bridge.js.spec

import android.webkit.WebView
import org.json.JSONObject

object JsbridgeEventHelper {
    @JvmStatic
    fun sendEvent(event: String, data: JSONObject?, webView: WebView?) {
        webView?.evaluateJavascript(
            "window.JSBridge && JSBridge.onNativeEvent(${JSONObject.quote(event)}, ${data ?: JSONObject()})",
            null
        )
    }
}
