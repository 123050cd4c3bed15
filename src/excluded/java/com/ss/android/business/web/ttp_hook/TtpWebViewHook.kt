package com.ss.android.business.web.ttp_hook

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.lynx.hybrid.webkit.WebViewClientHolder

internal class TtpWebViewHook : WebViewClientHolder() {
    override fun shouldInterceptRequest(
        webview: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A non-null response from the superclass always wins; the hook only handles requests it
        // left unhandled.
        val applied = super.shouldInterceptRequest(webview, request)
        if (applied != null) return applied

        // A null request becomes "NULL", which matches no method below, so it passes through.
        val method = request?.method.toString().uppercase()
        return if (method == "OPTIONS" || method == "GET" || method == "HEAD") {
            applied ?: TtpHookUtils.interceptRequest(request, webview)
        } else {
            applied
        }
    }

    /**
     * URL-only overload: same rule, but without any method filter.
     */
    override fun shouldInterceptRequest(webview: WebView?, url: String?): WebResourceResponse? {
        val applied = super.shouldInterceptRequest(webview, url)
        if (applied != null) return applied

        return applied ?: TtpHookUtils.interceptRequest(url, webview)
    }
}
