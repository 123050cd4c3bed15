package com.bytedance.lynx.hybrid.webkit

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The client that the WebView hook sets on each hooked WebView's provider. Each callback runs
 * through the hook clients registered in [clientsBySlot] (lowest slot first, in registration
 * order within a slot), and then reaches [webViewClient], the client the app set on the WebView.
 * A hook client that calls super hands the callback on to the next one.
 */
open class WebViewClientHolder : WebViewClient() {

    var webViewClient: WebViewClient? = DEFAULT_CLIENT

    /**
     * The slot a hook client is registered under; 0 unless it says otherwise; a negative slot is not registered.
     */
    open val slot: Int
        get() = 0

    /**
     * The client after this one for the given view: the next hook client, or the app's client of
     * the view's holder.
     */
    fun next(view: WebView?): WebViewClient {
        val hooks = clientsBySlot.toSortedMap().values.flatten()
        val nextHook = hooks.getOrNull(hooks.indexOf(this) + 1)
        if (nextHook != null) {
            return nextHook
        }
        val holder = if (hooks.contains(this)) {
            WebViewHooker.webViewClients[view]?.get() as? WebViewClientHolder
        } else {
            this
        }
        return holder?.webViewClient ?: DEFAULT_CLIENT
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        next(view).shouldOverrideUrlLoading(view, request)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        next(view).shouldOverrideUrlLoading(view, url)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
        next(view).onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView?, url: String?) = next(view).onPageFinished(view, url)

    override fun onLoadResource(view: WebView?, url: String?) = next(view).onLoadResource(view, url)

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
        next(view).shouldInterceptRequest(view, request)

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
        next(view).shouldInterceptRequest(view, url)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
        next(view).onReceivedError(view, request, error)

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
        next(view).onReceivedHttpError(view, request, errorResponse)

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
        next(view).onReceivedSslError(view, handler, error)

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) =
        next(view).doUpdateVisitedHistory(view, url, isReload)

    companion object {
        /**
         * Stands for "no client set", so the holder always has one to call.
         */
        @JvmField
        val DEFAULT_CLIENT = WebViewClient()

        @JvmField
        val clientsBySlot: MutableMap<Int, MutableList<WebViewClientHolder>> = HashMap()
    }
}
