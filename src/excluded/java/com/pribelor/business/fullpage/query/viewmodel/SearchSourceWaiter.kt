/*
 * Starts the data side of the search source wait by collecting repo's searchSource LiveData as a
 * flow. The SearchSourceCollector it uses shares con and scope, and collection goes on until scope
 * is cancelled.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

internal class SearchSourceWaiter(
    private val repo: CopilotRepository2,
    private val con: CancellableContinuation<LoadingResult.SearchResult>,
    private val modelType: PbModelKey
) {
    suspend fun run(scope: CoroutineScope) {
        repo.queryRequester.requestState.searchSource.asFlow().collect(
            SearchSourceCollector(repo, con, scope, modelType)
        )
    }
}
