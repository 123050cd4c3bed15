package com.bytedance.android.monitorV2.spark_tracing

/**
 * One polling step: flush batched writes, update native state, then re-arm via PollingScheduleTask
 * after pollingIntervalMs.
 */
class PollingUpdateTask(private val owner: NativeTracingBridge) : Runnable {
    override fun run() {
        runCatching {
            if (owner.batchWriteEnabled) {
                owner.flushPendingEvents()
            }
            System.currentTimeMillis()
            owner.nativeTracing?.update()
            System.currentTimeMillis()
        }.onFailure { it.printStackTrace() }
        // Rescheduling is outside runCatching, so a throw earlier in the step does not stop polling.
        SparkTracing.postDelayed(owner.pollingIntervalMs, PollingScheduleTask(owner))
    }
}
