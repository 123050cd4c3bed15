package com.ss.android.business.web.preloader

import android.webkit.WebView
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEventsKt

class GetDevTrackerLog(
    private val preloader: AbstractWebviewPreLoader,
    private val status: Int,
    private val errMsg: String?,
    private val webview: WebView?
) : () -> LogParams {
    override fun invoke() = LogParams().apply {
        put("type", "page_get_dev_tracker")
        // This event puts the preload url in "scene", not preloader.scene.
        put("scene", preloader.url)
        put("status", status)
        put("error_message", errMsg)
        // With no recorded start the fallback is 0, so the raw current epoch millis is logged.
        put("duration", System.currentTimeMillis() - (preloader.preloadStartTimes[webview?.hashCode()] ?: 0L))
        put("timestamp", webview?.toString())
        TrackEventsKt.logEvent("dev_feature_stability", this, false)
    }
}
