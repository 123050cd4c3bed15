package com.pribelor.business.fullpage

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost

/**
 * Kept so shrinking tools do not remove or rename it.
 */
@Keep
class CommonAnswerWebviewRelease : PreloadWebViewHost {
    override fun clearCurrentPreloadWebView() {
        CommonAnswerWebviewPreLoader.INSTANCE.updateCacheWebView()
    }
}
