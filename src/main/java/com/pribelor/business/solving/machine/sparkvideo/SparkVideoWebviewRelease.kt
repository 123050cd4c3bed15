/*
 * Implements the preload WebView host with a clear call whose body does nothing.
 */
package com.pribelor.business.solving.machine.sparkvideo

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost as SparkVideoWebviewService

@Keep
class SparkVideoWebviewRelease : SparkVideoWebviewService {
    override fun clearCurrentPreloadWebView() {
    }
}
