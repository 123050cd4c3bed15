package com.ss.android.business.tiangong.report

import com.welsato.common.track.LogParams

private class SolraNiaResourceUserInfoRetrySuccessLog(
    private val attempt: Int,
    private val pending: SolraNiaResourceUserInfoReporter.ActivityStartInfo
) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        params.put("status", 1)
        // The first attempt counts as zero retries. Example: attempt 3 logs 2, and attempt 0 logs
        // 0.
        params.put("retry_count", (attempt - 1).coerceAtLeast(0))
        params.put("timestamp", System.currentTimeMillis())
        params.put("activity_start_time", pending.startTimeMillis)
        params.put("trace_id", pending.activityId)
    }
}
