/*
 * Scrolls the WebView page to its bottom by evaluating JavaScript, then logs the value the script
 * returns.
 */
package com.pribelor.business.ppl.livetutor

import android.webkit.WebView
import logging.AppLogger

class ScrollToBottomAction(private val webView: WebView) : () -> Unit {
    override fun invoke() {
        webView.evaluateJavascript("javascript:window.scrollTo(0, document.body.scrollHeight)") {
            AppLogger.logger.d("response $it")
        }
    }
}
