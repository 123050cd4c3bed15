package com.ss.android.service.web

import android.webkit.WebView
import androidx.annotation.Keep
import app.preload.WebService

@Keep
class WebServiceNoop : WebService {

    override fun prefetchUrl(url: String) {}
    override fun jumpLocalWebView(url: String, fromPage: String?) {}
    val lastOpenPageInfo: String
        get() = ""

    /**
     * Unlike the rest of this class, this still applies the shared WebView settings.
     */
    override fun setWebUserSettings(view: WebView) {
        WebService.WebSettingsHelper.applyWebSettings(view)
    }

    override fun saveAiUrlEnv(env: String?) {}

    /**
     * No extra headers are added for any url.
     */
    override fun getBrowserHeader(url:String): Map<String, String> {
        return emptyMap()
    }
}
