package com.pribelor.business.spark.step

import android.annotation.SuppressLint
import android.webkit.WebView
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader

/**
 * Keeps the spark chat page's web view loading ahead of the page. No file names the chat page's
 * address, so the preloaded view loads the empty address.
 */
@SuppressLint("StaticFieldLeak")
object SparkWebViewPool : AbstractWebviewPreLoader() {
    override val url: String = ""
    override val geckoChannel: String = ""
    override val scene: String = ""
    override val logTag: String = "SparkWebViewPool"

    /** Load and page-ready state of each web view this pool handed out. */
    val webPageStates get() = webLoadStates

    override fun onPreload() {}

    fun obtainWebView(host: WebPageHost): WebView? = getCachedWebView(host)

    /** A failed page loads again. */
    fun reload(webView: WebView?) = preloadWebView(webView)
}
