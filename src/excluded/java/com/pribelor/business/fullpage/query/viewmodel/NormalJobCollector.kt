/*
 * Collects nextAnalysis states and waits for the element at index. Once that element exists, it
 * resumes con with a ContentResult, has the timeout job cancelled and cancels scope. If loading
 * ends first without that element, it resumes con with null instead. timeOutJob is read only when
 * the cancel action runs, so the job may be stored in it after this collector is built.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.pribelor.business.fullpage.requester.single.SSEDateWithLoadingState
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.resumeIfActive
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

// 正常回复
internal class NormalJobCollector(
    private val repo: CopilotRepository2,
    private val index: Int,
    private val lastGetTime: Long,
    private val endTime: Long, private val con: CancellableContinuation<LoadingResult.ContentResult?>,
    private val scope: CoroutineScope,
    private val timeOutJob: Ref.ObjectRef<Job?>
) : FlowCollector<SSEDateWithLoadingState<String>> {
    override suspend fun emit(value: SSEDateWithLoadingState<String>) {
        // A state with loading false is the final one for this stream.
        val finish = !value.loading
        val dataList = value.dataList
        // getOrNull returns null for an index beyond the list, so a short list keeps waiting while
        // loading goes on.
        val data = dataList?.getOrNull(index)
        if (data != null) {
            Logger.appLogger.info(
                repo.logTag,
                "#fetchNextAnalysis# getNext normal($data) $index - $lastGetTime - $endTime"
            )
            resumeIfActive(
                LoadingResult.ContentResult(
                    data, index, finish && index == dataList!!.size - 1, System.currentTimeMillis(),
                    endTime
                ),
                con
            )
            ExtensionUtils.runOnMain(CancelTimeOutJobAction(timeOutJob), null)
            scope.cancel()
        } else if (finish) {
            Logger.appLogger.info(
                repo.logTag,
                "#fetchNextAnalysis# getNext done $index - $lastGetTime - $endTime"
            )
            resumeIfActive(null, con)
            ExtensionUtils.runOnMain(CancelTimeOutJobOnDone(timeOutJob), null)
            scope.cancel()
        }
    }
}
