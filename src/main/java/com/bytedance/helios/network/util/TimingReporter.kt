/*
 * Schedules an ApmReportTask on the shared worker thread, so reporting runs off the caller's
 * thread.
 */
package com.bytedance.helios.network.util

import com.bytedance.helios.common.utils.WorkerThread

object TimingReporter {
    fun report(costTime: Long, label: String) {
        // Starting the worker first ensures that its handler is available before posting.
        WorkerThread.ensureStarted()
        WorkerThread.handler.post(ApmReportTask(label, costTime))
    }
}
