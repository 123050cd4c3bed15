/*
 * Converts a key-value map into a JSONObject and passes it, with the current WebView, to
 * CommonJsbEvent.sendWebviewRefresh after logging the type, question id and keys. Null values are
 * dropped. JSON payload wrappers are parsed, and text that fails to parse becomes an empty array
 * or object.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import android.webkit.WebView
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.ss.android.business.web.bridge.CommonJsbEvent
import org.json.JSONArray
import org.json.JSONObject

class PageWebMessageSender(
    private val webViewProvider: () -> WebView?
) : PageSolveEventListener {

    override fun report(data: Map<String, Any?>) {
        // The WebView may be null, and the message is still built and passed on.
        val webView = webViewProvider()
        PageSolveDebugLogger.log(
            TAG,
            "send web message type=${data["type"]?.toString() ?: ""}, qid=${data["questionId"]?.toString() ?: ""}, keys=${data.keys.joinToString(",")}, hasWebView=${webView != null}",
            PageSolveLogLevel.DEBUG
        )
        val eventData = JSONObject()
        data.forEach { (key, value) ->
            when (val v = value) {
                null -> Unit
                is PageJsonArrayPayload -> eventData.put(key, runCatching { JSONArray(v.json) }.getOrElse { JSONArray() })
                is PageJsonObjectPayload -> eventData.put(key, runCatching { JSONObject(v.json) }.getOrElse { JSONObject() })
                else -> eventData.put(key, value)
            }
        }
        CommonJsbEvent.sendWebviewRefresh(eventData, webView)
    }

    private companion object {
        const val TAG = "PageWebMessageSender"
    }
}
