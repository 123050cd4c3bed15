/*
 * Helpers around terminal launch events. dispatchTerminalEvent records one result report per trace
 * context and then forwards the event. The two factory functions wrap their arguments or an
 * exception into Failed values.
 */
package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.RpcException
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexRequestTrace
import app.cyrotor.action.CymemexPollFailure
import app.cyrotor.action.CymemexRequestFailure
import app.cyrotor.action.SolutionSnapshotEvent
import app.cyrotor.action.CymemexLaunchEvent

internal object StreamEventUtils {
    fun dispatchTerminalEvent(
        sink: SafeEventSink,
        event: CymemexLaunchEvent,
        context: CyroTorCymemexRequestTrace,
        failType: String?,
    ): Boolean {
        // The context lock makes the finished check and set atomic: if Started and Failed race,
        // only the first is reported.
        synchronized(context) {
            if (!context.finished) {
                // Other event kinds neither report nor mark the context finished.
                if (event is CymemexLaunchEvent.Started || event is CymemexLaunchEvent.Failed) {
                    context.finished = true
                    val failure = (event as? CymemexLaunchEvent.Failed)?.failure
                    val tech = context.baseParams()
                    tech["stage"] = "result"
                    tech["status"] = if (failure == null) {
                        1
                    } else {
                        0
                    }
                    tech["state"] = failure?.let { "failed" } ?: "success"
                    // Clamped so a clock reading behind startTime reports 0 rather than a negative
                    // value.
                    tech["duration"] = (context.clock() - context.startTime).coerceAtLeast(0L)
                    failure?.let {
                        // An explicit failType wins; otherwise outcomeUnknown picks
                        // invalid_response, else server_rejected.
                        tech["fail_type"] = failType
                            ?: if (it.outcomeUnknown) {
                                "invalid_response"
                            } else {
                                "server_rejected"
                            }
                        it.errorCode?.toString()?.let { tech["error_code"] = it }
                    }
                    // A throwing reporter is swallowed so the event is still emitted.
                    runCatching { context.reporter(tech) }
                }
            }
        }
        // Emits even when the context was already finished, returning the sink's result.
        return sink.emit(event)
    }

    /**
     * Blank debug messages become null; outcomeUnknown defaults to true.
     */
    fun createSuccessHandle(
        context: CymemexLaunchOrigin,
        outcomeUnknown: Boolean = true,
        errorCode: Int? = null,
        debugMessage: String? = null,
    ): CymemexLaunchEvent.Failed = CymemexLaunchEvent.Failed(
        CymemexRequestFailure(
            context,
            errorCode,
            false,
            outcomeUnknown,
            debugMessage?.takeIf(String::isNotBlank),
        ),
    )

    /**
     * Only an RpcException supplies errorCode. retryable and outcomeUnknown are always true.
     */
    fun createFailureResult(e: Exception): SolutionSnapshotEvent.Failed = SolutionSnapshotEvent.Failed(
        CymemexPollFailure(
            errorCode = (e as? RpcException)?.code,
            retryable = true,
            outcomeUnknown = true,
            errorMessage = e.message?.takeIf { it.isNotBlank() },
        ),
    )
}
