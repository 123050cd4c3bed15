/*
 * Sends two kinds of dev_feature_stability events: page URLs seen during loading or interception,
 * and results of web requests. Each event is tagged with its type and with from_source
 * android_native.
 */
package com.ss.android.business.web.ttp_hook

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEvents

internal object WebViewTracker {


  internal fun reportPageUrl(url: String?, method: String, success: Boolean) {
    // A null URL sends nothing.
    url ?: return
    val params = LogParams()
    params.put("type", "collect_webview_page_url")
    params.put("from_source", "android_native")
    params.put("url", url)
    params.put("method", method)
    // Success maps to 1 and failure to 0, matching the status field of the request event below.
    params.put("status", if (success) 1 else 0)
    TrackEvents.logEvent("dev_feature_stability", params, true)
  }

  fun reportRequestResult(
    code: Int, url: String, method: String, contentType: String, message: String,
    isMELVEREN: Boolean
  ) {
    val params = LogParams()
    params.put("type", "webview_melveren_request_result")
    params.put("from_source", "android_native")
    params.put("url", url)
    params.put("method", method)
    params.put("content", contentType)
    params.put("error_code", code)
    params.put("error_message", message)
    // Status is 1 only when isMELVEREN is true; the code and message are sent unchanged as error
    // fields.
    params.put("status", if (isMELVEREN) 1 else 0)
    TrackEvents.logEvent("dev_feature_stability", params, true)

  }

}
