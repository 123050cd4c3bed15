package com.ss.common.network.sse

import http.Header
import logging.Logger

/** Writes each SSE request SSENet sends (method, URL, headers, query, body) to the debug log. */
object SseDeviceDebugReporter {
    fun report(method: String, url: String, headers: List<Header>, query: Map<String, String>?, body: Any?) {
        Logger.d("SSENet", "request: $method $url headers=$headers query=$query body=$body")
    }
}
