package com.ss.android.business.web.preloader

import android.webkit.WebView
import app.settings.SettingsManager
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.track.TrackEventsKt

class PreloadFinishDurationLog(
    private val preloader: AbstractWebviewPreLoader,
    private val webview: WebView?,
    private val isSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        val webviewHashcode = webview?.hashCode()
        LogParams().apply {
            put("type", "page_preload")
            put("scene", preloader.scene)
            // Example: start 1000, finish 1800 logs 800.
            put("duration", System.currentTimeMillis() - (preloader.preloadStartTimes[webviewHashcode] ?: 0L))
            put("error_code", if (isSuccess) 0 else 1)
            put("webview_precreate_switch", SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().enablePreCreateWebview)
            put("timestamp", webview?.toString())
            TrackEventsKt.logEvent("dev_feature_stability", this, false)
        }

        // Resets the start to now, so later durations for this webview measure from the preload
        // finish.
        preloader.preloadStartTimes[webviewHashcode] = System.currentTimeMillis()
    }
}
