/*
 * Defines a hook that may return a WebResourceResponse for a WebView request; the companion's
 * shared no-op instance returns null for every request, whatever the view or request.
 */
package com.ss.android.components_api.gecko_api

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface IGeckoInterceptor {
    fun interceptor(view: WebView?, request: WebResourceRequest?): WebResourceResponse?

    companion object {
        val noOpInterceptor = object : IGeckoInterceptor {
            override fun interceptor(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return null
            }

        }
    }
}
