package com.ss.android.business.web.page

import android.view.View
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.model.IBridgeContext
import spark.bridge.LynxCallback

/**
 * A browser page that a page of its own builds on: it adds the web view and loads the page
 * ([addWebViewAndLoad]), registers the page's own bridge module ([getBridgeEventListener]) on that
 * web view, and hears the page report ready ([onNotifyPageReady], the web view's ready call) or
 * fail to load ([onPageLoadError]). A reload loads the page again in its web view.
 */
abstract class BaseWebFragment : BrowserFragment(false) {

    /** The page's own bridge methods, registered on its web view; none by default. */
    open fun getBridgeEventListener(): LynxCallback? = null

    open fun onNotifyPageReady(context: IBridgeContext) {}

    open fun onPageLoadError(webView: WebView?, errorCode: Int, reason: String) {
        super.showErrorView(webView, reason, errorCode)
    }

    open fun addWebViewAndLoad(preLoad: Boolean) {
        super.setToolbarVisible(preLoad)
        val view = webView ?: return
        getBridgeEventListener()?.let { JsBridgeManager.registerJsBridgeWithWebView(it, view) }
    }

    /** The page's ready call on its web view (app.notifyPageReady). */
    final override fun onBridgeEvent(context: IBridgeContext) = onNotifyPageReady(context)

    final override fun setToolbarVisible(isVisible: Boolean) = addWebViewAndLoad(isVisible)

    final override fun showErrorView(webView: WebView?, errorMsg: String, errCode: Int) =
        onPageLoadError(webView, errCode, errorMsg)

    override fun onReload() {
        webView?.visibility = View.VISIBLE
        loadUrl(url, true)
    }
}
