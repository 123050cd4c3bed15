/*
 * Loads repository names from a shared queue through the dispatcher's loader, counting successes
 * and failures in atomics that other workers also update.
 */
package com.ss.android.common.utility.kv

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

internal class PreloadWorker(
    private val repoQueue: ConcurrentLinkedQueue<String>,
    private val dispatcher: PreloadCallbacks,
    private val successCount: AtomicInteger,
    private val failCount: AtomicInteger,
    private val remainingWorkers: AtomicInteger,
    private val totalCount: Int
) : Runnable {

    override fun run() {
        try {
            while (true) {
                // poll returns null once the queue is empty, which ends this worker even while
                // other workers are still loading.
                val repoName = repoQueue.poll() ?: break
                try {
                    dispatcher.loader(repoName)
                    successCount.incrementAndGet()
                } catch (t: Exception) {
                    failCount.incrementAndGet()
                    dispatcher.onFailure(repoName, t)
                }
            }
        } finally {
            // finally makes the worker count drop even if a callback throws; only the worker that
            // brings it to zero reports, so the counts it reads are final.
            if (remainingWorkers.decrementAndGet() == 0) {
                dispatcher.onComplete(
                    KevaRepoPreloadSummary(
                        totalCount,
                        successCount.get(),
                        failCount.get()
                    )
                )
            }
        }
    }
}
