/*
 * Adds default hide_nav_bar and trans_status_bar flags when the URL omits them, and each default
 * also sets H to false. With no query, both defaults apply; hide_nav_bar=0 also suppresses the
 * trans_status_bar default.
 */
package com.ss.android.common_business.cross_platform

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext

class FillCommonParamsLambda(
    private val url: String,
    private val sparkContext: SparkContext
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(url)

        // 链接未指定时使用默认值
        if (!uri.queryParameterNames.contains("hide_nav_bar")) {
            sparkContext.E.put("hide_nav_bar", "1")
            sparkContext.H = false
        }
        if (!uri.queryParameterNames.contains("trans_status_bar")
            && uri.getQueryParameter("hide_nav_bar") != "0") {
            sparkContext.E.put("trans_status_bar", "1")
            sparkContext.H = false
        }
    }
}
