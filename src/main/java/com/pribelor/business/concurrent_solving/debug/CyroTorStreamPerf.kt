/*
 * Collects per-stage durations and, every 20 samples of a stage, logs the count and, for timed
 * stages, the average and maximum in milliseconds through CyroTorLogger.info, then resets that
 * stage. recordDuration is synchronized, so the map and the Metric fields are only changed under
 * this object's monitor.
 */
package com.pribelor.business.concurrent_solving.debug

import kotlin.math.max

object CyroTorStreamPerf {
    private data class Metric(
        var count: Int = 0,
        var totalDurationNs: Long = 0L,
        var maxDurationNs: Long = 0L,
    )

    private val stageMetrics = mutableMapOf<CyroTorStreamStage, Metric>()

    @Synchronized
    fun recordDuration(stage: CyroTorStreamStage, durationNs: Long) {
        /**
         * Negative durations count as zero but still add a sample.
         */
        val safeDuration = if (durationNs < 0L) 0L else durationNs
        val metric = stageMetrics.getOrPut(stage) { Metric() }
        metric.count += 1
        metric.totalDurationNs += safeDuration
        metric.maxDurationNs = max(metric.maxDurationNs, safeDuration)

        if (metric.count < 20) {
            return
        }

        val msg = if (stage.hasDuration) {
            // Example: 20 samples totalling 50,000,000 ns give 50 / 20 = 2.5 ms.
            val avgMs = if (metric.count == 0) 0.0 else metric.totalDurationNs / 1_000_000.0 / metric.count
            val maxMs = metric.maxDurationNs / 1_000_000.0
            ", avgMs=$avgMs, maxMs=$maxMs"
        } else ""
        CyroTorLogger.info("ConcurrentStreamPerf", "normal stream perf, stage=${stage.logName}, samples=${metric.count}${msg}")

        metric.count = 0
        metric.totalDurationNs = 0L
        metric.maxDurationNs = 0L
    }

    fun recordSince(stage: CyroTorStreamStage, startTimeNs: Long) {
        if (startTimeNs == 0L) {
            return
        }
        recordDuration(stage, System.nanoTime() - startTimeNs)
    }

}
