package com.ss.android.business.web.wrapper

class WebViewActionTask(val webView: EHIBasicWebView, val action: () -> Unit) :
    Runnable {
    override fun run() {
        webView.pendingCancel = null
        if (webView.destroyed) {
            return
        }
        action()
    }
}
