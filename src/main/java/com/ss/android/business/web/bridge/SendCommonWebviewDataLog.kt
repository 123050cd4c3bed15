/*
 * Acts as a log-params supplier: each invoke records a send_common_webview_data event with the
 * JSON text as extra, then returns the same params.
 */
package com.ss.android.business.web.bridge

import android.webkit.WebView
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams
import org.json.JSONObject

class SendCommonWebviewDataLog(private val jsonObject: JSONObject, val webview: WebView?) : () -> LogParams {
    override fun invoke(): LogParams {
        val param = LogParams().apply {
            put("type", "send_common_webview_data")
            put("extra", jsonObject.toString())
            // Holds the webview's toString, or null when no webview is given.
            put("timestamp", webview?.toString())
        }
        logEventWithParams("dev_feature_stability", param, false)
        return param
    }
}
