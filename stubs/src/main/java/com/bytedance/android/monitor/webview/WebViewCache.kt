// Stand-in for the hybrid monitor SDK's shared web view cache (an outside telemetry SDK no registry
// serves): it keeps each monitored web view's creation time, which nothing here reports on.
package com.bytedance.android.monitor.webview

import android.webkit.WebView
import java.util.WeakHashMap

class WebViewCache {
    /** Creation time of each monitored view, in milliseconds. */
    val createTimes: MutableMap<WebView, Long> = WeakHashMap()

    companion object {
        @JvmField
        @Volatile
        var instance: WebViewCache? = null
    }
}
