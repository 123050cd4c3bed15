package com.ss.android.common_business.cross_platform

import androidx.annotation.Keep
import com.ss.android.common_business.cross_platform.preload.SparkContextCache
import app.preload.PreloadWebViewHost
import spark.bridge.SparkServiceDelegate

@Keep
class SparkReloadRelease : PreloadWebViewHost {
    override fun clearCurrentPreloadWebView() {
        SparkContextCache.sparkContexts.let {
            // Keys are copied to a list first, so the loop doesn't iterate the live cache while
            // each URL is released.
            it.keys().toList().forEach { url ->
                SparkServiceDelegate.releasePreloadUrl(url)
            }
        }
    }
}
