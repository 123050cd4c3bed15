package com.pribelor.business.solving.machine.sparkvideo

import androidx.annotation.Keep
import webview.SparkVideoWebviewService

@Keep
class SparkVideoWebviewRelease : SparkVideoWebviewService {
    /**
     * Does nothing, so callers may invoke it unconditionally.
     */
    override fun clearCurrentPreloadWebView() {
    }
}
