/*
 * Opens a trace for one cymemex request. It reads the start time from the injectable clock, then
 * immediately reports a "start" stage built from baseParams. A reporter exception is caught, so
 * constructing the trace does not fail because of reporting.
 */
package com.pribelor.business.concurrent_solving.tracker

import android.os.SystemClock
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin

internal class CyroTorCymemexRequestTrace(
    val origin: CymemexLaunchOrigin,
    internal val clock: () -> Long = SystemClock::elapsedRealtime,
    internal val reporter: (Map<String, Any?>) -> Unit,
) {
    /**
     * Initializers and init run in declaration order, so startTime is set before the start event
     * is sent.
     */
    internal val startTime = clock()
    internal var finished = false

    init {
        val params = baseParams().apply { put("stage", "start") }
        // Reporting failures must not break the request.
        runCatching {
            reporter(params)
        }
    }

    /**
     * Returns a new map on each call, so callers can add keys such as "stage" without affecting
     * other calls.
     */
    fun baseParams(): MutableMap<String, Any?> {
        val direct = origin == CymemexLaunchOrigin.DIRECT_TUTOR
        return mutableMapOf(
            "task_type" to if (direct) {
                "direct_tutor"
            } else {
                "existing_question"
            },
            "method" to if (direct) "query_v2" else "askForTutor",
        )
    }
}
