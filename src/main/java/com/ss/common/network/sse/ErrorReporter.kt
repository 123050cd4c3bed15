package com.ss.common.network.sse

/** Told of a failed SSE stream (code and message, as SSENet.handleError maps them) before its listener. */
fun interface ErrorReporter {
    fun report(code: Int, msg: String?)
}
