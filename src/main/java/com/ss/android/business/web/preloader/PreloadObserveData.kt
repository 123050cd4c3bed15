package com.ss.android.business.web.preloader

import com.ss.android.business.web.constants.WebLoadState

/**
 * Load state of a preloaded web view: whether the page loaded, and whether its page told the app it
 * is ready (app.notifyPageReady).
 */
data class PreloadObserveData(
    val loadState: WebLoadState = WebLoadState.LOADING,
    val pageReady: Boolean = false,
)
