/*
 * A deferred action, run as a Function0, that writes one solve event's JSON form to the debug log
 * under the given tag, with its event type name and chunk index.
 */
package com.pribelor.business.queryallthings.requester

import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEventType
import com.ss.android.common.utility.utils.toJsonString
import logging.AppLogger

internal class LogOnStreamOutputAction(
    private val event: SolveEvent?,
    private val tag: String
) : Function0<Unit> {
    override fun invoke() {
        // A null event logs nothing, and the return@let leaves only the let block, so an oversize
        // message ends the call without output.
        event?.let {
            // Events of 12000 characters or more are not logged; the rest is logged in 2000-character chunks
            val msg = it.toJsonString(false).takeIf { msg -> msg.length < 12000 } ?: return@let
            // Example: a 4500-character message logs chunks 0, 1 and 2, holding 2000, 2000 and 500
            // characters.
            msg.chunked(2000).forEachIndexed { index, s ->
                AppLogger.d(
                    tag,
                    "onStreamOutput: ${SolveEventType.findByValue(it.eventType).name} {$index}\n$s\n"
                )
            }
        }
    }
}
