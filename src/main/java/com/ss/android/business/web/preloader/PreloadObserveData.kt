package com.ss.android.business.web.preloader

import android.webkit.WebView
import com.ss.android.business.web.constants.WebLoadState

/**
 * Load state of a preloaded web view: whether the page loaded, and whether its page told the app it
 * is ready (app.notifyPageReady), and what the last failed load reported.
 */
data class PreloadObserveData(
    val loadState: WebLoadState = WebLoadState.LOADING,
    val pageReady: Boolean = false,
    val errorData: ErrorData? = null,
) {
    /** A failed load: the web view, the reason and the WebView error code. */
    data class ErrorData(val webview: WebView?, val reason: String, val errCode: Int)
}
