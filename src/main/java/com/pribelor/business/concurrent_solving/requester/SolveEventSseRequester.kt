package com.pribelor.business.concurrent_solving.requester

import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.common.network.sse.SSENet
import com.ss.common.network.sse.SseEventListener

internal object SolveEventSseRequester : SsePoster {

    /**
     * Each call opens a new event stream that posts req to url and parses the stream as
     * SolveEvent (read timeout 40 s, SSENet's default).
     */
    override fun post(listener: SseEventListener<SolveEvent>, req: Any, url: String) {
        SSENet.postEventStream(
            url,
            req,
            SolveEvent::class.java,
            null,
            listener,
        )
    }
}
