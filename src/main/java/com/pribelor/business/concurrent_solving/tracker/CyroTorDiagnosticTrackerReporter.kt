/*
 * Turns a diagnostic event into LogParams, with its type under "type" followed by all its params,
 * and logs them as dev_ppl_solving_log with the last argument false.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal object CyroTorDiagnosticTrackerReporter : (CyroTorDiagnosticEvent) -> Unit {
    override fun invoke(event: CyroTorDiagnosticEvent) {
        val params = LogParams().apply {
            put("type", event.type)
            putMap(event.params)
        }
        logEventWithParams("dev_ppl_solving_log", params, false)
    }
}
