package com.ss.android.business.web.bridge

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import org.json.JSONObject

/**
 * Pushes native data to a web page as the app.sendEventToJs event.
 */
object CommonJsBridgeEvent {
    fun sendEventToJs(webView: WebView?, data: JSONObject) {
        JsbridgeEventHelper.sendEvent("app.sendEventToJs", data, webView)
    }
}
