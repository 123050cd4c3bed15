package com.pribelor.business.ppl

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost

/**
 * Kept out of shrinking so this host class is neither removed nor renamed.
 */
@Keep
class CommonAnswerWebviewRelease : PreloadWebViewHost {
    override fun clearCurrentPreloadWebView() {
        CommonAnswerWebviewPreLoader.INSTANCE.updateCacheWebView()
    }
}
