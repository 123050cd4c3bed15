// Stand-in for the privacy SDK's WebView intercept module (outside SDK, not served by any registry),
// which this app never sets up: the interception is never initialised.
package com.bytedance.privacy.webview.intercept

object WebInterceptManager {
    fun isInitEnable(): Boolean = false
}
