/*
 * Single-method interface for intercepting WebView resource requests; returning null supplies no
 * response for the request.
 */
package com.ss.android.business.web.gecko

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

fun interface IGeckoInterceptor {
    fun interceptor(view : WebView?, request : WebResourceRequest?): WebResourceResponse?
    companion object{
        // Shared instance that always returns null and ignores both arguments.
        private val noop = IGeckoInterceptor {
            view, request ->
            null
        }
        fun getNoopInterceptor(): IGeckoInterceptor {
            return noop
        }
    }
}
