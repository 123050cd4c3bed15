/*
 * Submits functions to an executor service. It returns false instead of throwing when the service
 * is shut down or rejects the task.
 */
package com.ss.android.business.takephoto.engine

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

internal class TaskExecutor(private val executor: ExecutorService) {
    private val lock = Any()
    fun submit(task: () -> Unit): Boolean {
        // The lock makes the shutdown check and the execute call a single step for concurrent
        // callers of submit.
        synchronized(this.lock) {
            if (this.executor.isShutdown) {
                return false
            }
            return try {
                this.executor.execute(FunctionTask(task))
                true
            } catch (e: RejectedExecutionException) {
                false
            }
        }
    }
}
