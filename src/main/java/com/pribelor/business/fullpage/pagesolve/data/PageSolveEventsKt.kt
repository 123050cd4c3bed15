/*
 * Formats events for log lines without their payloads, and tests whether error info carries any
 * content.
 */
package com.pribelor.business.fullpage.pagesolve.data

/**
 * TransEvent logs only its length and SolveEventMessage only its type, keeping body text out of
 * logs; PageErrorEvent prints the whole error.
 */
internal fun PageSolveEvent.toLogString(): String {
    return when (this) {
        is PageSolveEvent.SolveEventMessage -> "SolveEvent(type=${event.eventType})"
        is PageSolveEvent.TransEvent -> "TransEvent(length=${data.length})"
        is PageSolveEvent.TransportError -> "TransportError(code=${error.code})"
        PageSolveEvent.TransportFinish -> "TransportFinish"
        PageSolveEvent.PageDone -> "PageDone"
        is PageSolveEvent.PageErrorEvent -> "PageErrorEvent(error=$error)"
    }
}

/**
 * Blank strings count as absent, so a title of spaces still counts as empty; extra counts only
 * when non-null.
 */
internal fun PageSolveErrorInfo.isEmptyErrorInfo(): Boolean {
    // True only when title, message, detail and extra are all absent.
    return title.isNullOrBlank() && message.isNullOrBlank() && detail.isNullOrBlank() && extra == null
}
