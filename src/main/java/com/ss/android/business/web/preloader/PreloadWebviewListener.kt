package com.ss.android.business.web.preloader

import android.webkit.WebView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import webcallback.WebviewCallback

/**
 * The preloaded web view's load callbacks: each load logs its preload duration, and a failed one
 * loads the page again a second later.
 */
class PreloadWebviewListener(private val preloader: AbstractWebviewPreLoader) : WebviewCallback {
    override fun onLoadFinished(view: WebView?) {
        PreloadFinishDurationLog(preloader, view, true).invoke()
    }

    override fun onLoadError(view: WebView?, errorCode: Int) {
        PreloadFinishDurationLog(preloader, view, false).invoke()
        MainScope().launch { preloader.reloadAfterPageLoadError(view) }
    }
}
