/*
 * Relays server-sent event callbacks to a BaseSSERequester, passing along the isFinal flag given
 * at construction and true as a further argument. Heartbeats and generic payloads are ignored, and
 * raw data strings go to the requester's own sseCallback instead of a dispatch method.
 */
package com.pribelor.business.fullpage.requester.base

import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener

class SseCallback(
    private val requester: BaseSSERequester<*, *>,
    private val isFinal: Boolean
) : SseEventListener {

    override fun onStart() {
        requester.dispatchStart(isFinal, true)
    }

    override fun onHeartbeat() {
    }

    override fun onEventPayload(payload: Any?) {
    }

    override fun onSolveEvent(payload: Any?) {
        // A non-null payload of any other type makes this cast throw ClassCastException.
        requester.dispatchStreamEvent(payload as SOLVE_EVENT.SolveEvent?, isFinal, true)
    }

    override fun onData(data: String) {
        requester.sseCallback.onData(data)
    }

    override fun onFinish() {
        requester.dispatchFinish(isFinal, true)
    }

    override fun onLog(log: String) {
        requester.dispatchLogId(log)
    }

    override fun onError(errorCode: Int, msg: String?) {
        // The first argument is always -1, and the listener's error code goes in second.
        requester.dispatchError(-1, errorCode, msg, isFinal, true, true)
    }

}
