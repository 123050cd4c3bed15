/*
 * Adapts the network SSE listener callbacks for one request sequence into PageSolveEvent values,
 * which it hands to the requester's dispatchEvent together with the shared channel and callback.
 * Message events pass false to dispatchEvent, while finish and error pass true. Failures are
 * reported to the requester before the matching event is dispatched. Log ids are stored and
 * tracked only while the seq's job is active.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveEditRequestDebugLog
import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener
import kotlinx.coroutines.channels.Channel

/**
 * SSE 监听器，把 listener 回调转成统一 Channel 事件。
 *
 * 出错时通过 requester.reportFailure 上报失败信息。
 */
class PageQuestionSolveSseListener(
    private val requester: BatchAdjustPageSSERequester,
    private val seq: Int,
    private val requestInfo: PageQuestionSolveRequest,
    private val eventChannel: Channel<PageSolveEvent>,
    private val onEvent: suspend (PageSolveEvent) -> Unit
) : SseEventListener<SOLVE_EVENT.SolveEvent> {
    override fun onStart() {
    }

    override fun onRawEvent(data: SOLVE_EVENT.SolveEvent?) {}

    override fun onMessage(data: SOLVE_EVENT.SolveEvent?) {
        // A null payload is dropped with no event and no failure report.
        val solveEvent = data ?: return
        // eventType 为 99/100/8 时先上报错误信息
        if (solveEvent.eventType == 99 || solveEvent.eventType == 100 || solveEvent.eventType == 8) {
            // Each step is null-safe, so a missing error or baseResp reports subCode 0 and an
            // empty message.
            val errorInfo = solveEvent.error?.baseResp?.error
            // The event type itself becomes the failure code; for example, type 100 reports code
            // 100.
            requester.reportFailure(
                requestSeq = seq,
                code = solveEvent.eventType,
                subCode = errorInfo?.code ?: 0,
                msg = errorInfo?.eMessage ?: ""
            )
        }
        // Error-typed messages are still forwarded as ordinary messages after the report.
        requester.dispatchEvent(seq, eventChannel, onEvent, false) {
            PageSolveEvent.SolveEventMessage(solveEvent)
        }
    }

    override fun onData(data: String) {}

    override fun onFinish() {
        if (PageSolveEditRequestDebugLog.isEnabled) {
            PageSolveEditRequestDebugLog.recordFinish(requestId = requestInfo.requestId)
        }
        // Finish passes true where messages pass false.
        requester.dispatchEvent(seq, eventChannel, onEvent, true) {
            PageSolveEvent.TransportFinish
        }
    }

    override fun onClose() {}

    override fun onError(code: Int, msg: String?) {
        // Transport errors report code -1 and keep the listener's code as subCode, distinct from
        // the -3 used when consuming an event fails.
        requester.reportFailure(
            requestSeq = seq,
            code = -1,
            subCode = code,
            msg = msg ?: ""
        )
        if (PageSolveEditRequestDebugLog.isEnabled) {
            PageSolveEditRequestDebugLog.recordError(
                code = code,
                requestId = requestInfo.requestId,
                message = msg
            )
        }
        requester.dispatchEvent(seq, eventChannel, onEvent, true) {
            // The event keeps the raw listener code, and a null msg gets a default text, unlike
            // the empty string reported above.
            PageSolveEvent.TransportError(
                PageSolveError(
                    code = code,
                    message = msg ?: "page_question_solve network error"
                )
            )
        }
    }

    override fun onLogId(logId: String) {
        // Blank log ids, and log ids that arrive after the seq's job is gone, are neither stored
        // nor tracked.
        if (requester.activeJobs.containsKey(seq) && logId.isNotBlank()) {
            requester.extraInfo[seq] = logId
            FullPageTechTracker.reportInterfaceLogId(
                method = "page_question_solve",
                scene = "batch_adjust",
                requestId = requestInfo.requestId,
                pageId = requestInfo.pageId,
                logId = logId,
                questionIds = requestInfo.items.map { it.qid }
            )
        }
        // This debug logging does not check for an active job, so it also runs for a seq that is
        // no longer active.
        if (logId.isNotBlank() && PageSolveEditRequestDebugLog.isEnabled) {
            PageSolveEditRequestDebugLog.recordLogId(
                logId = logId,
                requestId = requestInfo.requestId
            )
            PageSolveDebugLogger.info(
                tag = "BatchAdjustPageSSERequester",
                message = "page_question_solve logId=$logId, requestId=${requestInfo.requestId}, " +
                    "pageId=${requestInfo.pageId}, qids=${
                        requestInfo.items.joinToString(
                            transform = BatchAdjustItemIdFormatter
                        )
                    }, " +
                    "round=${requestInfo.localRound}"
            )
        }
    }
}
