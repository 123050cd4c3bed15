/*
 * Drains the event channel on the caller's coroutine and passes each event to onEvent while this
 * call's seq still matches the requester's. If onEvent throws, the failure is logged and reported
 * with code and subCode -3. The requester's seq is then advanced and the channel is closed with
 * the throwable as its cause, which ends the loop.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException

internal suspend fun PageSolveSSERequester.consumeEvents(
    eventChannel: Channel<PageSolveEvent>,
    seq: Int,
    onEvent: suspend (PageSolveEvent) -> Unit,
    request: PageSolveRequest,
) {
    for (event in eventChannel) {
        // A newer request has taken over; stop consuming.
        if (seq != this@consumeEvents.seq) {
            break
        }
        try {
            onEvent(event)
        } catch (throwable: Exception) {
            // Coroutine cancellation has to propagate, so it is rethrown instead of being reported
            // as a consume failure.
            if (throwable is CancellationException) {
                throw throwable
            }
            PageSolveDebugLogger.log(
                tag = "PageSolveSSERequester",
                content = "page_solve event consume failed, seq=$seq, event=${event.toLogString()}, cause=${throwable::class.java.simpleName}",
                level = PageSolveLogLevel.WARN,
            )
            reportFailure(
                seq = seq,
                request = request,
                code = -3,
                subCode = -3,
                message = throwable.message.orEmpty(),
            )
            // Invalidate this request so its remaining callbacks are ignored.
            if (seq == this@consumeEvents.seq) {
                // For example, with seq 5 equal to the current 5, the current seq becomes 6, so
                // listeners built with seq 5 return early.
                this@consumeEvents.seq = this@consumeEvents.seq + 1
            }
            eventChannel.close(throwable)
            break
        }
    }
}
