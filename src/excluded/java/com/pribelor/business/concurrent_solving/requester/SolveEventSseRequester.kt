package com.pribelor.business.concurrent_solving.requester

import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.common.network.sse.SSECallback
import com.ss.common.network.sse.SSENet

object SolveEventSseRequester : SseEventListener {

    /**
     * Each call opens a new event stream that posts body to url and parses the stream as
     * SolveEvent.
     */
    override fun onEvent(callback: SSECallback, body: Any, url: String) {
        SSENet.postEventStream(
            url,
            body,
            SolveEvent::class.java,
            null,
            callback,
            40
        )
    }
}
