package com.pribelor.business.queryallthings.requester

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

/** Reports the stages of a query-all-things stream with the time since the request started. */
object SseReporter {
    fun report(
        requestType: Int,
        eventType: Int,
        allThingsType: Int?,
        startTimeMs: Long,
        requestInfo: String?,
        stage: Int
    ) {
        logEventWithParams(
            "dev_query_all_things_sse",
            LogParams().apply {
                put("request_type", requestType)
                put("event_type", eventType)
                put("all_things_type", allThingsType ?: -1)
                put("duration", System.currentTimeMillis() - startTimeMs)
                put("log_id", requestInfo ?: "")
                put("stage", stage)
            },
            false
        )
    }
}
