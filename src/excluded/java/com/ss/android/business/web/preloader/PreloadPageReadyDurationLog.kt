package com.ss.android.business.web.preloader

import android.webkit.WebView
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEventsKt

class PreloadPageReadyDurationLog(
    private val preloader: AbstractWebviewPreLoader,
    private val webview: WebView?
) : () -> LogParams {
    override fun invoke() = LogParams().apply {
        put("type", "page_ready_duration")
        put("scene", preloader.scene)
        // Counts from the latest start time. After PreloadFinishDurationLog ran, that is the
        // finish moment, e.g. finish 1800, ready 2100 logs 300.
        put("duration", System.currentTimeMillis() - (preloader.preloadStartTimes[webview?.hashCode()] ?: 0L))
        put("timestamp", webview?.toString())
        TrackEventsKt.logEvent("dev_feature_stability", this, false)
    }
}
