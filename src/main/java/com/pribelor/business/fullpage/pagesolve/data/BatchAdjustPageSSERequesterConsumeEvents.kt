/*
 * Drains one request's event channel in order, passing each event to the callback while the
 * requester still holds a job for the sequence number. A callback failure other than cancellation
 * is logged, reported to the requester with code -3, and closes the channel, while cancellation is
 * rethrown. However the loop ends, the finally block drops every per-sequence entry the requester
 * keeps, so later lookups for this sequence find nothing.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel

/**
 * 消费单次 SSE 事件流，直到通道关闭/取消。
 *
 * @param eventChannel 事件通道
 * @param requester 调用方
 * @param seq 请求序号
 * @param onEvent 事件回调
 */
internal suspend fun consumeEvents(
    eventChannel: Channel<PageSolveEvent>,
    requester: BatchAdjustPageSSERequester,
    seq: Int,
    onEvent: suspend (PageSolveEvent) -> Unit
) {
    try {
        for (event in eventChannel) {
            // Stops once this seq's job is removed, so events still queued after that are not
            // delivered.
            if (!requester.activeJobs.containsKey(seq)) {
                break
            }
            try {
                onEvent(event)
            } catch (throwable: Exception) {
                // 非取消异常：记录日志、上报失败并关闭通道
                if (throwable is CancellationException) throw throwable
                PageSolveDebugLogger.log(
                    tag = "BatchAdjustPageSSERequester",
                    content = "page_question_solve event consume failed, seq=$seq, " +
                        "event=${event.toLogString()}, cause=${throwable::class.java.simpleName}",
                    level = PageSolveLogLevel.WARN
                )
                requester.reportFailure(
                    requestSeq = seq,
                    code = -3,
                    subCode = -3,
                    msg = throwable.message ?: ""
                )
                // Closing with the cause stops producers from sending further events into this
                // channel.
                eventChannel.close(throwable)
                break
            }
        }
    } finally {
        // Runs on normal end, break or cancellation alike.
        requester.activeJobs.remove(seq)
        requester.activeEventChannels.remove(seq)
        requester.activeRequestIds.remove(seq)
        requester.clearRequestState(seq)
        requester.reportedFailures.remove(seq)
    }
}
