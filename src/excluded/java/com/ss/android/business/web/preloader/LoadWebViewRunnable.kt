package com.ss.android.business.web.preloader

/**
 * startLoadWebView hands this to MainThreadUtils.post when preload is enabled.
 */
class LoadWebViewRunnable(private val preloader: AbstractWebviewPreLoader) : Runnable {
    override fun run() {
        preloader.loadWebViewInner()
    }
}
