/*
 * Delivers a transport error to the caller after a dispatch failure. It first cancels the consumer
 * job and waits for it to finish, so the error cannot interleave with an event that job is still
 * handling. A throwing callback is only logged and never rethrown.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * dispatch 失败后取消并等待消费 Job 结束，再回调错误事件。
 *
 * @param consumerJob 当前消费 Job，可为空
 * @param onEvent 事件回调
 * @param error 错误事件
 * @param seq 请求序号
 */
internal suspend fun fallbackOnEvent(
    consumerJob: Job?,
    onEvent: suspend (PageSolveEvent) -> Unit,
    error: PageSolveError,
    seq: Int
) {
    consumerJob?.cancelAndJoin()
    runCatching {
        onEvent(PageSolveEvent.TransportError(error))
    }.onFailure { fallbackError ->
        PageSolveDebugLogger.log(
            tag = "BatchAdjustPageSSERequester",
            content = "page_question_solve fallback onEvent failed, seq=$seq, " +
                "cause=${fallbackError::class.java.simpleName}",
            level = PageSolveLogLevel.WARN
        )
    }
}
