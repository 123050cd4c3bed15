package com.ss.android.business.tiangong.report

import com.welsato.common.track.LogParams

private class SolraNiaResourceUserInfoRetryFailureLog(
    private val pending: SolraNiaResourceUserInfoReporter.ActivityStartInfo
) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        params.put("status", 0)
        // The failure record always logs 2 retries, however many attempts ran.
        params.put("retry_count", 2)
        params.put("timestamp", System.currentTimeMillis())
        params.put("activity_start_time", pending.startTimeMillis)
        params.put("trace_id", pending.activityId)
    }
}
