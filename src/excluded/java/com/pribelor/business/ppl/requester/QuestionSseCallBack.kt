package com.pribelor.business.ppl.requester

import com.ss.common.network.sse.SseEventListener
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent

/**
 * The question requester's own stream callback: keeps its request, streaming and loading flags in
 * step with the stream. The base requester's callback handles the events themselves.
 */
internal class QuestionSseCallBack(
    private val requester: QuestionSSERequester,
) : SseEventListener<SolveEvent> {
    override fun onStart() {
        requester.isRequesting = true
        requester.mutableLoadingFlow.value = true
    }

    override fun onStreamOutput(event: SolveEvent?) {
        requester.isStreaming = true
    }

    override fun onError(code: Int, msg: String?) = onStreamEnd()

    override fun onFinish() = onStreamEnd()

    private fun onStreamEnd() {
        requester.isRequesting = false
        requester.isStreaming = false
        requester.mutableLoadingFlow.value = false
    }
}
