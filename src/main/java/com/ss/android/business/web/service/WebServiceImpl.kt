package com.ss.android.business.web.service

import android.webkit.WebView
import androidx.annotation.Keep
import app.preload.WebService
import com.ss.android.business.web.prefetch.WebPrefetchInitializer
import com.ss.android.business.web.utils.WebRequestHelper
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import router.SchemeRouter

/**
 * The web module's service, looked up as "com/ss/android/service/web/IWebService": applies the
 * app's WebView settings, prefetches a page the router is about to open, and opens a url in the
 * app's own web page.
 */
@Keep
class WebServiceImpl : WebService {

    /**
     * Fetches the url ahead of its page when the prefetch switch is on; the result only warms the
     * request path and is logged.
     */
    override fun prefetchUrl(url: String) {
        if (url.isEmpty() || !WebPrefetchInitializer.isSwitchEnabled()) return
        WebRequestHelper.sendRequest("get", url, null, null, true) { success: Boolean, _: HashMap<String, Any?>?, errorMsg: String? ->
            Logger.i(TAG, "prefetch $url success=$success ${errorMsg.orEmpty()}")
        }
    }

    /**
     * No header source is known for web pages; pages load with the WebView's own headers.
     */
    override fun getBrowserHeader(domain: String): Map<String, String> = emptyMap()

    override fun setWebUserSettings(webview: WebView) {
        WebService.WebSettingsHelper.applyWebSettings(webview)
    }

    /**
     * Opens [jumpUrl] in the app's web page; [url] is the page the jump came from.
     */
    override fun jumpLocalWebView(jumpUrl: String, url: String?) {
        SchemeRouter.buildRoute(BaseApplication.appContext, "pribelor://webview").apply {
            intent.putExtra("url", jumpUrl)
            url?.let { intent.putExtra("from_page", it) }
        }.open()
    }

    private companion object {
        const val TAG = "WebServiceImpl"
    }
}
