/*
 * Collects repo.queryRequester.understanding as a flow with an UnderstandingCollector bound to con
 * and scope, so run lasts until scope is cancelled.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

internal class UnderstandingWaiter(
    private val repo: CopilotRepository2,
    private val con: CancellableContinuation<Unit>,
) {
    suspend fun run(scope: CoroutineScope) {
        repo.queryRequester.understanding.asFlow()
            .collect(UnderstandingCollector(repo, con, scope))
    }
}
