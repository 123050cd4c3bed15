/*
 * Turns the requester's reflecting LiveData into a flow and hands each value to an
 * UnderstandingCollector, which ends the wait on true.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CopilotRepository.runUnderstandingWaiter(scope: CoroutineScope, cont: CancellableContinuation<kotlin.Unit>) {
    queryRequester.reflectingFlow.asFlow()
        .collect(UnderstandingCollector(this, cont, scope))
}
