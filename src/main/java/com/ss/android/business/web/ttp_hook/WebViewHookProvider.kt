/*
 * Before each URL load, records the query-stripped URL in CurrentUrlHolder. File URLs and those
 * passing isMelverenUrl get JavaScript enabled, both bridges added and the webhook tag set to
 * true. Other URLs have both bridges removed and the tag set to false. http loads are also
 * reported with the decision.
 */
package com.ss.android.business.web.ttp_hook

import android.net.Uri
import com.bytedance.lynx.hybrid.webkit.WebViewProviderExt
import com.renvenia.android.h.intelligence.R
import logging.AppLogger

class WebViewHookProvider : WebViewProviderExt() {
  
  fun injectIfAllowed(url: String?) {
    CurrentUrlHolder.currentUrl.set(url?.let { Uri.parse(it).stripQuery() }.orEmpty())
    // 只有 file 协议和在允许列表中的 url 才进行 hook. 不然不注入
    val should =
      (Uri.parse(url)?.scheme == "file" || TtpHookUtils.isMelverenUrl(
        url
      ))
    val d = webView
    if (should && d != null) {
      AppLogger.d("WebViewHook", "enable inject javascript : $url")
      d.getSettings().setJavaScriptEnabled(true)
      d.addJavascriptInterface(NetworkRequest(d), "__WebViewRequest")
      d.addJavascriptInterface(WebViewReport(), "__WebViewReport")
      d.setTag(R.id.tag_webhook, true)
    } else if (d != null) {
      d.removeJavascriptInterface("__WebViewRequest")
      d.removeJavascriptInterface("__WebViewReport")
      d.setTag(R.id.tag_webhook, false)
    }
    if (url?.startsWith("http") == true) {
      WebViewTracker.reportPageUrl(url, "load_url", should)
    }
  }

  /**
   * Any exception from the check or the load is swallowed; if injectIfAllowed fails, the URL is
   * not loaded at all.
   */
  override fun loadUrl(url: String) {
    runCatching {
      injectIfAllowed(url)
      super.loadUrl(url)
    }
  }

  override fun loadUrlWithHeaders(url: String, header: MutableMap<Any, Any>?) {
    runCatching {
      injectIfAllowed(url)
      super.loadUrlWithHeaders(url, header)
    }
  }
}
