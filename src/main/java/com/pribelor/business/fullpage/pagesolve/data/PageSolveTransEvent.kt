/*
 * Factory that wraps raw trans-event string data into a TransEvent.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal class PageSolveTransEvent(
    private val data: String,
) : () -> PageSolveEvent {
    override fun invoke(): PageSolveEvent {
        return PageSolveEvent.TransEvent(data)
    }
}
