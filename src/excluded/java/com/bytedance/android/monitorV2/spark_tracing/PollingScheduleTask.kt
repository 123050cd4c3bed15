/*
 * Posts a new polling update with zero delay, continuing the polling loop.
 */
package com.bytedance.android.monitorV2.spark_tracing

class PollingScheduleTask(private val owner: NativeTracingBridge) : Runnable {
    override fun run() {
        SparkTracing.postDelayed(0L, PollingUpdateTask(owner))
    }
}
