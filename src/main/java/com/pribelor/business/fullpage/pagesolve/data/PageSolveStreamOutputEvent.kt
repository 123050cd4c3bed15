/*
 * Factory that wraps a decoded SolveEvent proto into a SolveEventMessage event each time it is
 * invoked.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT

internal class PageSolveStreamOutputEvent(
    private val data: SOLVE_EVENT.SolveEvent,
) : () -> PageSolveEvent {
    override fun invoke(): PageSolveEvent {
        return PageSolveEvent.SolveEventMessage(data)
    }
}
