/*
 * Logs a warning when the page_question_solve fallback fails, tagging it with the debug scope and
 * the request's page id.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.DebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel

internal class FallbackFailureLogger(
    private val debugScope: Any?,
    private val request: PageSolveRequest
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        DebugLogger.log(
            scope = "BatchAdjustPageSSERequester",
            message = "page_question_solve fallback failed: ${error.javaClass.simpleName}",
            level = PageSolveLogLevel.WARN,
            debugScope = debugScope,
            pageId = request.pageId
        )
    }
}
