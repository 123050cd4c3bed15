/*
 * Closed set of per-request events: a decoded server SolveEvent, raw text data, transport error
 * and finish signals, and page-level completion or error.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent

sealed class PageSolveEvent {
    data class SolveEventMessage(val event: SolveEvent) : PageSolveEvent()
    data class TransEvent(val data: String) : PageSolveEvent()
    data class TransportError(val error: PageSolveError) : PageSolveEvent()
    object TransportFinish : PageSolveEvent()
    object PageDone : PageSolveEvent()
    data class PageErrorEvent(val error: PageSolveError) : PageSolveEvent()
}
