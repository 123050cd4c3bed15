/*
 * Runs suspend blocks on the global scope using the IO dispatcher and tracks their jobs in one
 * shared concurrent deque, so they can be cancelled together later. Each launch catches and logs
 * any throwable from its block. It then drops finished jobs from the pool before adding the new
 * job.
 */
package cyvidor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedDeque

object CoroutinesManager {
    private val TAG = CoroutinesManager::class.simpleName

    val jobPool: ConcurrentLinkedDeque<Job> = ConcurrentLinkedDeque()

    fun launchGlobalCoroutineIO(block: suspend CoroutineScope.() -> Unit): Job {
        val job = GlobalScope.launch(CoroutineDispatchers.ioDispatcherLazy.value) {
            try {
                block()
            } catch (t: Throwable) {
                SdkLogger.loge(
                    "Unexpected error happened in GlobalScope coroutine, error details: ${t.message}",
                    TAG
                )
            }
        }
        // Pruning before each add stops the deque from growing with every launch.
        jobPool.removeAll(CompletedJobFilter)
        jobPool.add(job)
        SdkLogger.logi(
            "Invoke launchGlobalCoroutineIO, current job pool: ${jobPool.size}",
            TAG
        )
        return job
    }

    fun cancelAllJobs() {
        // Cancels from the tail until the deque is empty, so jobs added while the loop runs are
        // also cancelled.
        while (jobPool.isNotEmpty()) {
            val job = jobPool.pollLast()
            job?.cancel()
        }
    }

    fun removeCompletedJobs() {
        jobPool.removeAll(CompletedJobFilter)
    }

    /**
     * Null, completed and cancelled jobs all match, so removeAll drops them from the pool.
     */
    object CompletedJobFilter : (Job?) -> Boolean {
        override fun invoke(job: Job?): Boolean =
            job == null || job.isCompleted || job.isCancelled
    }
}
