/*
 * Lets page script send tracking events through postMessage, and gives native code a helper that
 * reports failed requests to WebViewTracker.
 */
package com.ss.android.business.web.ttp_hook

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.welsato.common.track.EventConstants
import org.json.JSONObject

internal class WebViewReport {
  @JavascriptInterface
  @Keep
  fun postMessage(jsonStr: String) {
    // Malformed JSON is dropped silently, and a missing eventName becomes an empty string.
    runCatching {
      val obj = JSONObject(jsonStr)
      val eventType = obj.optString("eventName")
      WebHookLog.logInfo("WebViewHook", "web view report: $jsonStr")
      EventConstants.defaultLogPass.trackEvent(null, eventType, obj, null, null, false)
    }
  }

  internal companion object ReportHelper{
    fun reportRequestError(url: String, method: String, header: Map<String, String>, code:Int, msg: String) {
      var contentType = "unknown"
      // The key match is case-sensitive, so a lowercase content-type header leaves the value as
      // unknown.
      header.keys.forEach {
        if (it == "Content-Type") {
          contentType = header[it].toString()
        }
      }
      WebViewTracker.reportRequestResult(code, url, method, contentType, msg, false)

    }
  }
}
