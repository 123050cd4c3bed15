/*
 * Timeout side of the understanding wait: after 3000 ms it resumes the continuation through
 * resumeIfActive and cancels the given scope.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.ss.android.common.utility.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun runUnderstandingTimeout(scope: CoroutineScope, cont: CancellableContinuation<kotlin.Unit>) {
        delay(3000)
        resumeIfActive(Unit, cont)
        scope.cancel()
    }
