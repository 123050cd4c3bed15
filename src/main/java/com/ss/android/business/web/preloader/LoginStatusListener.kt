/*
 * On a login status callback, recycles and rebuilds the cached webview, but only once needRefresh
 * is set; the Boolean argument is unused.
 */
package com.ss.android.business.web.preloader

import android.os.Looper
import logging.Logger

class LoginStatusListener(
    private val preloader: AbstractWebviewPreLoader
) : (Boolean) -> Unit {
    override fun invoke(foreground: Boolean) {
        if (!preloader.needRefresh) return
        Logger.i(preloader.logTag, "login status change: refresh webview, mainThread=${Looper.getMainLooper() == Looper.myLooper()}")
        preloader.updateCacheWebView()
    }
}
