/*
 * Fallback for a failed dispatch. It stops the consumer, then delivers the error to onEvent
 * directly as a TransportError, and logs instead of throwing if that delivery fails.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal suspend fun handleDispatchFailure(
    consumerJob: Job?,
    onEvent: suspend (PageSolveEvent) -> Unit,
    error: PageSolveError,
    seq: Int,
) {
    // Waiting for the cancellation to finish keeps the consumer from running onEvent alongside the
    // fallback call.
    consumerJob?.cancelAndJoin()
    runCatching {
        onEvent(PageSolveEvent.TransportError(error))
    }.onFailure { throwable ->
        PageSolveDebugLogger.log(
            tag = "PageSolveSSERequester",
            content = "page_solve fallback onEvent failed, seq=$seq, cause=${throwable::class.java.simpleName}",
            level = PageSolveLogLevel.WARN,
        )
    }
}
