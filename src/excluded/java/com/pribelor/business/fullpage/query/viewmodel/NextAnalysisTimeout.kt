/*
 * Acts as the deadline side of the wait for the entry at index. After the time left until endTime,
 * it resumes con with null, passes a CancelNormalJobAction for normalJob to
 * ExtensionUtils.runOnMain, and cancels its own scope. NormalJobCollector resumes the same con and
 * has this timeout's job cancelled, so each of the two is set up to stop the other.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import logging.Logger

// 超时
internal class NextAnalysisTimeout(
    private val repo: CopilotRepository2,
    private val index: Int,
    private val lastGetTime: Long,
    private val endTime: Long,
    private val con: CancellableContinuation<LoadingResult.ContentResult?>,
    private val normalJob: Job,
) {
    suspend fun run(scope: CoroutineScope) {
        Logger.appLogger.info(
            repo.logTag,
            "#fetchNextAnalysis# start timeOut $index :  ($lastGetTime - $endTime) = ${endTime - lastGetTime}"
        )
        // Waits endTime minus lastGetTime, floored at zero. With endTime 5000 and lastGetTime 3200
        // it waits 1800 ms; with lastGetTime 5400 the difference is -400, so there is no wait.
        delay((endTime - lastGetTime).let { if (it < 0) 0 else it })
        Logger.appLogger.info(
            repo.logTag,
            "#fetchNextAnalysis# timeOut $index - $lastGetTime - $endTime"
        )
        // Null tells the waiter that no content for index arrived before the deadline.
        resumeIfActive(null, con)
        ExtensionUtils.runOnMain(CancelNormalJobAction(normalJob), null)
        // Cancelling the scope ends this run and anything else still running in that scope.
        scope.cancel()
    }
}
