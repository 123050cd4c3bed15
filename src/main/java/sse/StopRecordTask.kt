package sse

/**
 * Listener of one query-all-things stream, with untyped events; the requester adapts it to
 * SSENet's SseEventListener.
 */
interface StopRecordTask {
    fun onStart()

    fun onBeforeStart()

    fun onGetLogID(log: String)

    fun onReceiveData(data: String)

    fun onBeforeStreamOutput(obj: Any?)

    fun onStreamOutput(obj: Any?)

    fun onError(code: Int, message: String?)

    fun onClosed()
}
