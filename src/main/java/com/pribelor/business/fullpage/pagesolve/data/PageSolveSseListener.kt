/*
 * Adapts the SSE callbacks for one request into requester calls, each tagged with the seq captured
 * at construction. Payload callbacks wrap their data in an event factory and hand it to
 * dispatchEvent, passing true only from onFinish and onError. Error callbacks and error-typed
 * stream events go to reportFailure first. Log IDs are recorded and tracked only while seq still
 * matches the requester's.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener
import kotlinx.coroutines.channels.Channel

internal class PageSolveSseListener(
    private val seq: Int,
    private val requester: PageSolveSSERequester,
    private val request: PageSolveRequest,
    private val channel: Channel<PageSolveEvent>,
    private val onEvent: suspend (PageSolveEvent) -> Unit,
) : SseEventListener<Any> {
    override fun onStart() = Unit

    override fun onLog(log: String) {
        // A blank log, or one that arrives after the requester's seq has moved on, is dropped.
        if (seq != requester.seq || log.isBlank()) {
            return
        }
        // The latest log ID overwrites lastErrorMessage.
        requester.lastErrorMessage = log
        PageSolveDebugLogger.info("PageSolveSSERequester", "page_solve logID: $log")
        FullPageTechTracker.reportInterfaceLogId(
            method = "page_solve",
            scene = requester.resolveActionType(request),
            requestId = request.requestId,
            pageId = request.pageId,
            logId = log,
            questionIds = emptyList(),
        )
    }

    override fun onStreamOutput(event: Any?) {
        // Only a null event returns here; a non-null payload of another type makes the cast throw.
        val solveEvent = event as SOLVE_EVENT.SolveEvent? ?: return
        // These event types carry an error payload that gets reported before dispatch.
        when (solveEvent.eventType) {
            8, 99, 100 -> {
                // Missing error fields fall back to code 0 and an empty message, so an event of
                // type 99 with no error reports subCode 0.
                val errorCode = solveEvent.error?.baseResp?.error?.code ?: 0
                val errorMessage = solveEvent.error?.baseResp?.error?.eMessage.orEmpty()
                requester.reportFailure(
                    seq = seq,
                    request = request,
                    code = solveEvent.eventType,
                    subCode = errorCode,
                    message = errorMessage,
                )
            }
        }
        requester.dispatchEvent(seq, request, channel, onEvent, false, PageSolveStreamOutputEvent(solveEvent))
    }

    override fun onOtherEvent(event: Any?) = Unit

    override fun onFinish() {
        requester.dispatchEvent(seq, request, channel, onEvent, true, PageSolveFinishEvent)
    }

    override fun onGetTransEvent(data: String) {
        requester.dispatchEvent(seq, request, channel, onEvent, false, PageSolveTransEvent(data))
    }

    override fun onKeepAlive() = Unit

    override fun onError(code: Int, msg: String?) {
        // Transport errors are reported with code -1 and the transport's own code as subCode.
        requester.reportFailure(
            seq = seq,
            request = request,
            code = -1,
            subCode = code,
            message = msg.orEmpty(),
        )
        requester.dispatchEvent(seq, request, channel, onEvent, true, PageSolveErrorEvent(code, msg))
    }
}
