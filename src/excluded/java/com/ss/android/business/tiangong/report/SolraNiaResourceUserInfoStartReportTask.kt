package com.ss.android.business.tiangong.report

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Runs the retry loop for the session value current at the time the task starts.
private class SolraNiaResourceUserInfoStartReportTask(
    private val session: Ref.IntRef,
    private val pending: SolraNiaResourceUserInfoReporter.ActivityStartInfo,
    private val persistOnFailure: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session is read when the task runs, not when it is built. A change in between
        // reaches the loop.
        SolraNiaResourceUserInfoReporter.runRetryLoop(session.element, pending, persistOnFailure)
    }
}
