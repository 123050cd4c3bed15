package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener
import kotlinx.coroutines.channels.Channel

/**
 * Turns the page_question_solve stream callbacks of one batch adjust request into
 * [PageSolveEvent]s on its channel. A transport error is reported and ends the request, as does
 * the stream's finish.
 */
class PageQuestionSolveListener(
    private val requester: BatchAdjustPageSSERequester,
    private val requestSeq: Int,
    private val request: PageQuestionSolveRequest,
    private val channel: Channel<PageSolveEvent>,
    private val onEvent: suspend (PageSolveEvent) -> Unit,
) : SseEventListener<SOLVE_EVENT.SolveEvent> {

    private fun dispatch(last: Boolean, event: () -> PageSolveEvent) =
        requester.dispatchEvent(requestSeq, channel, onEvent, last, event)

    override fun onStreamOutput(event: SOLVE_EVENT.SolveEvent?) {
        event ?: return
        dispatch(false) { PageSolveEvent.SolveEventMessage(event) }
    }

    override fun onGetTransEvent(data: String) = dispatch(false) { PageSolveEvent.TransEvent(data) }

    override fun onError(code: Int, msg: String?) {
        requester.reportFailure(requestSeq, code, code, msg)
        dispatch(true) {
            PageSolveEvent.TransportError(
                PageSolveError(code = code, message = msg ?: "page_question_solve transport error", canRetry = true)
            )
        }
    }

    override fun onFinish() = dispatch(true) { PageSolveEvent.TransportFinish }
}
