package com.ss.android.business.web.bridge

import com.ss.common.network.sse.SseEventListener

/**
 * Callbacks of one raw SSE stream (SSENet.requestRawEventStream), as the page's pass-through
 * listener takes them: the log id, each payload as its JSON text, errors and the end. Every
 * member has an empty default.
 */
interface SseRequestListener : SseEventListener<String> {
    override fun onLog(log: String) {}

    override fun onData(data: String) {}

    fun onEventType(eventType: String?) {}

    /** Each payload of the stream, as its JSON text. */
    override fun onMessage(text: String?) {}

    fun onRetry() {}

    override fun onSuccess(data: String?) = onMessage(data)

    override fun onLogId(logId: String) = onLog(logId)
}
