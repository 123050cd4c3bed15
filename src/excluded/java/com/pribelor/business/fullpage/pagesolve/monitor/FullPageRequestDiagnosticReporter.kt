/*
 * Reports one request diagnostic twice: first as an info log line that flattens the Info fields
 * with the stage, reason and duration, then as a tracked event that carries the Info object whole
 * as its context.
 */
package com.pribelor.business.fullpage.pagesolve.monitor

import gs0.FormulaRuntime
import logging.Logger

internal object FullPageRequestDiagnosticReporter : FormulaRuntime {
    override fun invoke(
        info: FullPageRequestDiagnostics.Info,
        stage: String,
        reason: String?,
        durationMs: Long?
    ) {
        // A null reason or duration shows up in this log text as the word null.
        Logger.i(
            "FullPageTechTracker",
            "request diagnostic requestId=${info.requestId},${info.sessionId},stage=$stage,reason=${reason},mode=${info.mode},purpose=${info.purpose},source=${info.source},count=${info.solverCount},duration=${durationMs}"
        )
        FullPageTechTracker.track(
            eventName = "fullpage_request_diagnostic",
            params = RequestDiagnosticEvent(
                eventContext = info,
                stage = stage,
                reason = reason,
                durationMs = durationMs
            )
        )
    }
}
