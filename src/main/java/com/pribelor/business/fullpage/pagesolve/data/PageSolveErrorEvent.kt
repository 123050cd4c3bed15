/*
 * Factory that builds a TransportError event from a transport code and message, with a default
 * message when the message is null.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal class PageSolveErrorEvent(
    private val code: Int,
    private val msg: String?,
) : () -> PageSolveEvent {
    override fun invoke(): PageSolveEvent {
        return PageSolveEvent.TransportError(
            PageSolveError(
                code = code,
                message = msg ?: "page_solve network error",
            )
        )
    }
}
