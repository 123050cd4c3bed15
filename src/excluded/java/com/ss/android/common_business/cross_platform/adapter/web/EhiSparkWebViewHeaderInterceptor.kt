package com.ss.android.common_business.cross_platform.adapter.web

import com.bytedance.lynx.hybrid.webkit.WebKitInitParams
import com.ss.android.business.web.page.WebRequestHeaders

/**
 * Gives a Spark web page the request headers the app's own web pages load with (the test
 * environment and AI-solve headers).
 */
object EhiSparkWebViewHeaderInterceptor {
    fun intercept(params: WebKitInitParams) {
        params.headers.putAll(WebRequestHeaders.buildRequestHeaders(params.url))
    }
}
