// Stand-in for the hybrid monitor SDK's web view helper (an outside telemetry SDK no registry
// serves): it records nothing. Monitoring is off, so web view clients take their unmonitored path.
package com.bytedance.android.monitor.webview

import android.webkit.WebView

class TTLiveWebViewMonitorHelper private constructor() {
    /** The page-load tracker the clients report to while monitoring is off. */
    class PageTracker {
        var pageStartTime = 0L

        fun onPageFinished(view: WebView?, url: String?) {}
    }

    val tracker = PageTracker()

    fun isEnabled(): Boolean = false

    /** Reports the monitored view's state; nothing is monitored here. */
    fun handleView(view: WebView?) {}

    companion object {
        @JvmStatic
        val instance = TTLiveWebViewMonitorHelper()
    }
}
