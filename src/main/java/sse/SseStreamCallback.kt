package sse

/**
 * Callbacks a query-all-things requester hands to its stream listener: the start, each transfer
 * chunk, each parsed event (before and after the listener's own handling), the log id, errors and
 * the end. The listener's names for the same steps forward to them.
 */
interface SseStreamCallback<T> {
    fun onStart()

    fun onTransEvent(data: String)

    fun onComplete()

    fun onPreStreamOutput(data: T?)

    fun onLog(log: String)

    fun onStreamOutput(event: T?)

    fun onClose()

    fun onError(errCode: Int, errMsg: String?)

    /** Runs before the stream is set up; nothing is needed here by default. */
    fun onBeforeStart() {}

    fun onBeforeStreamOutput(data: T?) = onPreStreamOutput(data)

    fun onReceiveData(data: String) = onTransEvent(data)

    fun onGetLogID(log: String) = onLog(log)

    /** The stream ended: it closes and completes. */
    fun onClosed() {
        onClose()
        onComplete()
    }
}
