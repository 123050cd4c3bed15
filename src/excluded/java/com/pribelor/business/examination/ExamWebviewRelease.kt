package com.pribelor.business.examination

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost

/**
 * Kept so shrinking never removes or renames this host.
 */
@Keep
class ExamWebviewRelease : PreloadWebViewHost {
    override fun clearCurrentPreloadWebView() {
        // Clearing is done by refreshing the exam preloader's cache.
        ExamWebviewPreLoader.INSTANCE.updateCacheWebView()
    }

}
