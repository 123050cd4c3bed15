package com.ss.android.business.web.preloader

/**
 * The last stability report a preloaded page sent through app.devTracker.
 */
data class WebJsbDevTrackerData(
    val type: String,
    val status: Int,
    val errorMsg: String,
)
