/*
 * Runnable that logs one cold-start snapshot as a "dev_feature_stability" event. The metric map is
 * merged into LogParams, the slow tasks go under "extra", and runCatching discards any failure.
 */
package com.welsato.common.track

import com.ss.commonbusiness.context.track.logEventWithParams

class StabilityReportTask(
    val snapshot: ColdStartPerformanceSnapshot,
) : Runnable {
    override fun run() {
        runCatching {
            val params = LogParams().apply {
                putMap(ColdStartReporter.buildReportMap(snapshot))
                put("extra", ColdStartReporter.toSlowTasksJson(snapshot.slowTasks))
            }
            "dev_feature_stability".logEventWithParams(params, true)
        }
    }
}
