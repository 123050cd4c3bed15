/*
 * Puts a limit on the search source wait. After a fixed delay it resumes con with an empty
 * SearchResult and cancels scope, for the case where SearchSourceCollector has not answered in
 * time.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.ss.android.common.utility.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import logging.Logger

// 超时返回
internal class SearchSourceTimeout(
    private val repo: CopilotRepository2,
    private val con: CancellableContinuation<LoadingResult.SearchResult>
) {
    suspend fun run(scope: CoroutineScope) {
        // The limit is 10 000 ms, that is, ten seconds.
        delay(10_000)

        Logger.appLogger.info(repo.logTag, "#waitSearchSourceData# time")

        resumeIfActive(LoadingResult.SearchResult(emptyList()), con)
        scope.cancel()
    }
}
