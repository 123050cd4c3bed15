/*
 * Waits for the understanding flag. A true value logs the end, resumes con with Unit and cancels
 * scope, while false values are ignored. UnderstandingTimeout resumes the same con after a fixed
 * delay.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.ss.android.common.utility.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

// Understanding的数据流collector
internal class UnderstandingCollector(
    private val repo: CopilotRepository2,
    private val con: CancellableContinuation<Unit>,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False may come first or several times. The sequence false, false, true resumes only on
        // the third value.
        if (value) {
            Logger.appLogger.info(repo.logTag, "#waitUnderStandingData# end")

            resumeIfActive(Unit, con)
            scope.cancel()
        }
    }
}
