/*
 * Logs a completion line for a preload run with the summary's total, success and failure counts
 * and the time since the constructor's start value.
 */
package com.ss.android.common.utility.kv

import android.os.SystemClock
import logging.Logger

internal class PreloadSummaryLogger(
    private val startedAtElapsedRealtimeMs: Long,
) : Function1<KevaRepoPreloadSummary, Unit> {

    override fun invoke(summary: KevaRepoPreloadSummary) {
        val completedAt = SystemClock.elapsedRealtime()
        // Both values must come from elapsedRealtime; e.g. a start of 1000 and completion at 1450
        // logs totalCostMs=450.
        val totalCostMs = completedAt - startedAtElapsedRealtimeMs
        Logger.i(
            "KevaRepoPreloader",
            "action=complete, totalCount=${summary.totalCount}, successCount=${summary.successCount}, " +
                "failureCount=${summary.failureCount}, totalCostMs=$totalCostMs, " +
                "completedAtElapsedRealtimeMs=$completedAt",
        )
    }
}
