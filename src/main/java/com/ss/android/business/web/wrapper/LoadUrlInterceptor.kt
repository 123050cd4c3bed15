/*
 * A request-interception function bound to one url: each call gets GeckoDelegate.falconIntercept
 * for that url and returns whatever response it gives for the request.
 */
package com.ss.android.business.web.wrapper

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.ss.android.components_api.gecko_api.GeckoDelegate

internal class LoadUrlInterceptor(private val loadUrl: String) : (WebView, WebResourceRequest?) -> WebResourceResponse? {
    override fun invoke(view: WebView, req: WebResourceRequest?): WebResourceResponse? {
        return GeckoDelegate.falconIntercept(loadUrl).intercept(view, req)
    }
}
