// Stand-in for the JS-bridge SDK's delegate (no registry serves it): the bridge keys its modules by
// the web view itself, so a web view is its own wrapper.
package com.bytedance.sdk.bridge.js.delegate

import android.webkit.WebView

object JsBridgeDelegate {
    @JvmStatic
    fun getWebViewWrapper(webView: WebView?): WebView? = webView
}
