package com.pribelor.business.fullpage.oblelia

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost

/**
 * Kept through shrinking; releasing the preload refreshes the cached free-chat WebView rather than
 * dropping it.
 */
@Keep
class ObleLiaWebviewRelease : PreloadWebViewHost {
    override fun clearCurrentPreloadWebView() {
        ObleLiaWebviewPreLoader.instance.updateCacheWebView()
    }
}
