package com.pribelor.business.fullpage.requester.base

import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener

/**
 * Hands the SSE stream callbacks of one request to the requester's dispatch methods.
 */
class SseEventCallbackWrapper(
    private val requester: BaseSSERequester,
    private val enableRefreshSolutions: Boolean
) : SseEventListener<SOLVE_EVENT.SolveEvent> {

    override fun onStart() = requester.dispatchStart(enableRefreshSolutions, true)

    override fun onStreamOutput(event: SOLVE_EVENT.SolveEvent?) =
        requester.dispatchStreamEvent(event, enableRefreshSolutions, true)

    override fun onGetLogID(log: String) = requester.dispatchLogId(log)

    override fun onChunk(data: String) = requester.getSSECallback().onChunk(data)

    override fun onError(code: Int, msg: String?) =
        requester.dispatchError(-1, code, msg, enableRefreshSolutions, true, true)

    override fun onFinish() = requester.dispatchFinish(enableRefreshSolutions, true)
}
