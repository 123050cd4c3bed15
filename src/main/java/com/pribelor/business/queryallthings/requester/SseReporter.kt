package com.pribelor.business.queryallthings.requester

import logging.AppLogger

/** Logs the stages of a query-all-things stream with the time since the request started. */
object SseReporter {
    fun report(
        requestType: Int,
        eventType: Int,
        allThingsType: Int?,
        startTimeMs: Long,
        requestInfo: String?,
        stage: Int
    ) {
        AppLogger.d(
            "SseReporter",
            "stage $stage: event $eventType, request type $requestType, all-things type ${allThingsType ?: -1}, " +
                "${System.currentTimeMillis() - startTimeMs} ms, log id ${requestInfo ?: ""}"
        )
    }
}
