/*
 * Keeps one lazily created thread pool and runs submitted tasks on it, each wrapped in
 * SafeRunnable.
 */
package app.executor

import app.concurrent.SafeRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskExecutor {
    @JvmField
    var executor: ExecutorService? = null
    init {
        executor
    }
    @JvmStatic
    @Synchronized
    fun getExecutor(): ExecutorService {
        if (executor == null) {
            // The queue is unbounded, so the pool never grows past 4 threads, and DiscardPolicy
            // drops tasks only after shutdown.
            executor = ThreadPoolExecutor(
                4,8,15, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                ThreadPoolExecutor.DiscardPolicy()
            )
        }
        return executor!!
    }
    @JvmStatic
    fun executeTask(runnable: Runnable) {
        getExecutor().execute(SafeRunnable(runnable))
    }
}
