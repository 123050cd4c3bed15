package com.pribelor.business.concurrent_solving.requester

import com.ss.common.network.sse.SseEventListener
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent

/**
 * Posts a solve request to an SSE url and streams the SolveEvents it answers to the listener.
 */
internal interface SsePoster {
    fun post(listener: SseEventListener<SolveEvent>, req: Any, url: String)
}
