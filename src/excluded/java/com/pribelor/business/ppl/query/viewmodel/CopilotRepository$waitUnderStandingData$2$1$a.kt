/*
 * Waits on a stream of Boolean values; the first true resumes the waiting continuation through
 * resumeIfActive and cancels the given scope, which ends the collection.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.ss.android.common.utility.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class UnderstandingCollector(private val repository: CopilotRepository, private val con: CancellableContinuation<kotlin.Unit>, private val scope: CoroutineScope) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are ignored, so the wait goes on until a true arrives.
        if (value) {
            Logger.i(repository.logTag, "#waitUnderStandingData# end")
            resumeIfActive(Unit, con)
            scope.cancel()
        }
    }
}
