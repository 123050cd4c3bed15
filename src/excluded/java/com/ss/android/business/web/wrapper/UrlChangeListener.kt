package com.ss.android.business.web.wrapper

class UrlChangeListener(private val webView: EHIBasicWebView, private val url: String) : UrlListener {
    override fun onLoadUrl(loadUrl: String) {
        // Loading the same url registers nothing. Any other url replaces this web view's
        // interceptor entry.
        if (loadUrl != url) {
            WebviewWrapper.requestInterceptors[webView] = LoadUrlCallback(loadUrl)
        }
    }
}
