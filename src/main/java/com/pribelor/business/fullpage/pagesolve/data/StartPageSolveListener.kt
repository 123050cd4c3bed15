package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener
import kotlinx.coroutines.channels.Channel

/**
 * Turns the page_solve stream callbacks of one request into [PageSolveEvent]s on its channel.
 * A transport error is reported once and ends the request, as does the stream's finish.
 */
class StartPageSolveListener(
    private val expectedSeq: Int,
    private val requester: PageSolveSSERequester,
    private val request: PageSolveRequest,
    private val newChannel: Channel<PageSolveEvent>,
    private val onEvent: suspend (PageSolveEvent) -> Unit,
) : SseEventListener<SOLVE_EVENT.SolveEvent> {

    private fun dispatch(close: Boolean, event: () -> PageSolveEvent) =
        requester.dispatchEvent(expectedSeq, request, newChannel, onEvent, close, event)

    override fun onStreamOutput(event: SOLVE_EVENT.SolveEvent?) {
        event ?: return
        dispatch(false) { PageSolveEvent.SolveEventMessage(event) }
    }

    override fun onGetTransEvent(data: String) = dispatch(false) { PageSolveEvent.TransEvent(data) }

    override fun onError(code: Int, msg: String?) {
        if (expectedSeq == requester.seq) requester.lastErrorMessage = msg
        requester.reportFailure(expectedSeq, request, code, code, msg)
        dispatch(true) {
            PageSolveEvent.TransportError(
                PageSolveError(code = code, message = msg ?: "page_solve transport error", canRetry = true)
            )
        }
    }

    override fun onFinish() = dispatch(true) { PageSolveEvent.TransportFinish }
}
