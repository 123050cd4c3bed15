package com.ss.android.business.web.preloader

import com.ss.android.business.web.constants.WebLoadState

/** The load state of a preloaded web view, kept per view by its preloader. */
data class PreloadObserveData(val loadState: WebLoadState = WebLoadState.LOADING)
