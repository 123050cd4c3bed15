package com.ss.android.business.calculator

import androidx.annotation.Keep
import app.preload.PreloadWebViewHost
import app.web.calculator.CalculatorWebPreLoader

@Keep
class CalculatorRelease : PreloadWebViewHost {
    /**
     * For the calculator, clearing means refreshing its cached preload web view.
     */
    override fun clearCurrentPreloadWebView() {
        CalculatorWebPreLoader.updateCacheWebView()
    }

}
