/*
 * Decides whether a WebView shows a blank page: it checks the title first, which is cheap, and
 * otherwise counts DOM nodes through JavaScript and compares the count with a configured
 * threshold.
 */
package com.ss.android.business.web.utils

import android.webkit.WebView
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.track.TrackEvents
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 通过页面标题和页面节点数判断 WebView 是否白屏
 */
object WebBlankDetectorUtils {

    suspend fun isBlank(webView: WebView): Boolean {
        // 如果页面标题是空,那么肯定是白屏
        if (webView.title.isNullOrEmpty()) {
            return true
        }
        // js方式获取节点的个数
        val divCount = suspendCancellableCoroutine<Int> { continuation ->
            val startTime = System.currentTimeMillis()
            val params = LogParams().apply {
                put("type", "web_blank_detect_start")
            }
            TrackEvents.logEvent("dev_feature_stability", params, false)

            // The script collects every node under body, including text and comment nodes; its
            // last expression, nodes.length, is the result, and a page with no body yields 0. The
            // result and startTime go to BlankDetectCallback, the only holder of the continuation.
            webView.evaluateJavascript(
                "javascript:var nodes = [];" +
                        "function traverse(node) { \n" +
                        "        nodes.push(node.nodeName); \n" +
                        "        for (var i = 0; i < node.childNodes.length; i++) { \n" +
                        "                   traverse(node.childNodes[i]);\n" +
                        "         } \n" +
                        "} \n" +
                        "if (document.body) { \n" +
                        "   traverse(document.body);\n" +
                        "}\n" +
                        "nodes.length",
                BlankDetectCallback(continuation, startTime)
            )
        }
        // The comparison is inclusive: with a threshold of 5, a page of exactly 5 nodes counts as
        // blank.
        return divCount <= SettingManagerDelegator.webViewSetting().blankDetectWebNodeCount
    }
}
