/*
 * Starts the normal side of a next-analysis wait. It collects repo's nextAnalysis LiveData as a
 * flow, using a NormalJobCollector that shares the same con and timeOutJob. A flow from asFlow
 * never completes on its own, so run keeps collecting until the scope it runs in is cancelled.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class NormalJobLauncher(
    private val repo: CopilotRepository2,
    private val index: Int,
    private val lastGetTime: Long,
    private val endTime: Long,
    private val con: CancellableContinuation<LoadingResult.ContentResult?>,
    private val timeOutJob: Ref.ObjectRef<Job?>
) {
    suspend fun run(scope: CoroutineScope) {
        // Collecting a LiveData flow first delivers the current value, so a state that is already
        // present is handled at once.
        repo.queryRequester.requestState.nextAnalysis.asFlow().collect(
            NormalJobCollector(
                repo,
                index,
                lastGetTime,
                endTime,
                con,
                scope,
                timeOutJob
            )
        )
    }
}
