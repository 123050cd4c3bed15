package com.ss.android.business.web.wrapper

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.ss.android.components_api.gecko_api.GeckoDelegate

/**
 * A web view's request interceptor for the page url it loaded last: requests are answered from
 * that page's offline resources, or go to the network when there are none.
 */
class LoadUrlCallback(private val loadUrl: String) : (WebView, WebResourceRequest?) -> WebResourceResponse? {
    override fun invoke(view: WebView, request: WebResourceRequest?): WebResourceResponse? =
        GeckoDelegate.falconIntercept(loadUrl).intercept(view, request)
}
