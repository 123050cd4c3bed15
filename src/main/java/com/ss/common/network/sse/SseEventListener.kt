package com.ss.common.network.sse

/**
 * Callbacks of one SSE stream (SSENet.postEventStream): the start, the log id, each parsed event,
 * the transfer events, errors and the end. Every member has an empty default, so a listener
 * overrides only what it handles.
 */
interface SseEventListener<T> {
    fun onStart() {}

    fun onPrepare() {}

    fun onGetLogID(log: String) = onLog(log)

    /** The stream's log id under the page listeners' name. */
    fun onLog(log: String) {}

    fun onChunk(data: String) {}

    /** Each event parsed from the stream. */
    fun onStreamOutput(event: T?) = onMessage(event)

    /** Each parsed event under the batch listeners' name. */
    fun onMessage(data: T?) {}

    fun onRawEvent(data: T?) {}

    fun onOtherEvent(event: Any?) {}

    fun onData(data: String) {}

    fun onKeepAlive() {}

    fun onClose() {}

    fun onEvent(data: T?) {}

    fun onGetTransEvent(data: String) {}

    fun onError(code: Int, msg: String?) {}

    fun onFinish() {}

    fun onCancel() {}

    /** SSENet's name for a parsed event: the same as onStreamOutput. */
    fun onSuccess(data: T?) = onStreamOutput(data)

    /** The stream's log id under SSEStreamCallback's name: the same as onGetLogID. */
    fun onLogId(logId: String) = onGetLogID(logId)
}
