package com.pribelor.business.ppl.oblelia

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost

@Keep
class ObleLiaWebviewRelease : PreloadWebViewHost {
    override fun clearCurrentPreloadWebView() {
        ObleLiaWebviewPreLoader.INSTANCE.updateCacheWebView()
    }
}
