package com.ss.android.business.web.ttp_hook

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.isValid
import logging.AppLogger
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import spark.bridge.SparkServiceDelegate

internal object TtpHookUtils {
    const val defaultMode = 0

    /**
     * The block list is checked first and overrides both allow lists. Hosts must match exactly,
     * while html allow-list entries may match anywhere in the URL.
     */
    fun isMelverenUrl(url: String?): Boolean {
        if (url == null) return false
        val setting = SettingManagerDelegator.webviewHookSetting()
        if (setting.htmlBlockList.any { url.contains(it) }) return false
        val host = if (url.isValid()) Uri.parse(url).host.let { if (it.isValid()) it else null } else null
        if (host != null && setting.domainAllowedList.any { host == it }) return true
        return setting.htmlAllowedList.any { url.contains(it) }
    }

    fun isWebViewHookEnabled(): Boolean {
        return SparkServiceDelegate.instance.isUSTTP() &&
            SettingManagerDelegator.webviewHookSetting().enabled
    }

    fun isRelativeUrl(url: String?): Boolean {
        // A URL counts as relative if it has no scheme or starts with "." or "/".
        return Uri.parse(url).isRelative || url?.startsWith(".") == true || url?.startsWith("/") == true
    }

    /**
     * Accepts a WebResourceRequest or a String URL. Any other type gives an empty URL, so nothing
     * is intercepted.
     */
    fun interceptRequest(request: Any?, webview: WebView?): WebResourceResponse? {
        var result = isWebViewHookEnabled()
        // When following the main hook, the view must also carry tag_webhook set to true; a null
        // view fails this check.
        val followMainHookSwitch = SettingManagerDelegator.webviewHookSetting().enabledFollowMainHook
        if (followMainHookSwitch) {
            result = result && (webview?.getTag(R.id.tag_webhook) == true)
        }
        if (result.not()) {
            AppLogger.d("WebViewHook", "config of web view hook config switch is : $result")
            return null
        }

        val url = when (request){
            is WebResourceRequest -> request.url.toString()
            is String -> request
            else -> ""
        }

        // Only http and https are handled, matched case-sensitively. Other schemes return null, so
        // the WebView loads them itself.
        val isHttpUrl = url.startsWith("http://") || url.startsWith("https://")
        if (isHttpUrl.not()) {
            return null
        }
        if (isMelverenUrl(url)) {
            AppLogger.d("WebViewHook", "request by melveren and url is $url")
            // The original request object is passed on, not the extracted URL.
            return NetworkRequest.RequestHelper.shouldInterceptRequest(webview, request, false)
        }
        AppLogger.d("WebViewHook", "it's third party domain : $url")
        return null
    }
}
