/*
 * Holds UI defaults: a config type that defaults to a transparent status bar, dark status font and
 * a visible WebView progress bar, plus a mutable global host that starts as NoOpSparkHost.
 */
package com.bytedance.hybrid.spark

import android.graphics.Color
import com.bytedance.hybrid.spark.params.PageStatusFontModeParameter

object SparkUiDefaults {

    class EmptyHolder

    data class DefaultUIConfig(
        val defaultStatusBarBgColor: Int = Color.TRANSPARENT,
        val defaultStatusFontMode: PageStatusFontModeParameter.Companion.FontMode = PageStatusFontModeParameter.Companion.FontMode.DARK,
        val showWebViewProgressBar: Boolean = true
    )

    /**
     * 页面UI默认代理接口
     */
    @JvmField
    var defaultUIConfig: SparkHost = NoOpSparkHost
}
