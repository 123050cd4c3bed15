/*
 * Opens a list of Keva repositories in advance on the shared background executor, using at most
 * two workers that drain one queue. preload logs the start, then builds callbacks that open each
 * repository through KevaInitializer, log failures, and log a summary with elapsed time. It then
 * starts the workers. Each PreloadWorker adds to shared success and failure counters, and the last
 * worker to finish hands the summary to onComplete.
 */
package com.ss.android.common.utility.kv

import android.os.SystemClock
import com.ss.android.common.utility.utils.ThreadManager
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger

internal object KevaRepoPreloader {

    private const val TAG = "KevaRepoPreloader"

    private const val DEFAULT_PRELOAD_CONCURRENCY = 2

    fun preload(repoNames: List<String>) {
        val startedAtElapsedRealtime = SystemClock.elapsedRealtime()
        Logger.i(
            TAG,
            "action=start, requestedRepoCount=${repoNames.size}, maxConcurrency=$DEFAULT_PRELOAD_CONCURRENCY, startedAtElapsedRealtimeMs=$startedAtElapsedRealtime"
        )
        val dispatcher = PreloadCallbacks(
            executor = ThreadManager.backgroundExecutor.value,
            loader = { repoName -> KevaInitializer.openRepo(repoName) },
            onFailure = { repoName, exception ->
                Logger.i(TAG, "action=fail, repoName=$repoName, error=$exception")
            },
            onComplete = { summary ->
                Logger.i(
                    TAG,
                    "action=complete, summary=$summary, costMs=${SystemClock.elapsedRealtime() - startedAtElapsedRealtime}"
                )
            }
        )
        // Blank names are dropped before queuing, so totalCount counts only the names that will be
        // tried; duplicate names are kept and each one is loaded.
        val pendingRepoQueue = ConcurrentLinkedQueue(
            repoNames.filter { repoName -> repoName.isNotBlank() }.toList()
        )
        val totalCount = pendingRepoQueue.size
        // Example: five names give two workers, one name gives one worker, and no names give zero.
        val workerCount = minOf(DEFAULT_PRELOAD_CONCURRENCY, pendingRepoQueue.size)
        // With nothing to load, the empty summary is reported at once on the calling thread,
        // without going through a worker.
        if (workerCount == 0) {
            dispatcher.onComplete(KevaRepoPreloadSummary(0, 0, 0))
            return
        }

        // Workers share one queue; the last one to finish reports the summary.
        val successCount = AtomicInteger(0)
        val failCount = AtomicInteger(0)
        val remainingWorkers = AtomicInteger(workerCount)
        repeat(workerCount) {
            dispatcher.executor.execute(
                PreloadWorker(
                    repoQueue = pendingRepoQueue,
                    dispatcher = dispatcher,
                    successCount = successCount,
                    failCount = failCount,
                    remainingWorkers = remainingWorkers,
                    totalCount = totalCount
                )
            )
        }
    }
}
