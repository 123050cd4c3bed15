/*
 * Wraps the stored SolveEvent in a SolveResult.StreamEvent each time it is invoked.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent

internal class StreamOutputResult(
    private val data: SolveEvent
) : () -> SolveResult {
    override fun invoke(): SolveResult =
        SolveResult.StreamEvent(data)
}
