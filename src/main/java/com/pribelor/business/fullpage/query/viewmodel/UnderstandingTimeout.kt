/*
 * Ends the understanding wait after 3000 ms by resuming con with Unit and cancelling scope. The
 * caller goes on even if UnderstandingCollector never sees true, and it cannot tell this timeout
 * from real completion, because both resume with Unit.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.ss.android.common.utility.extension.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

// 超时返回
internal class UnderstandingTimeout(private val con: CancellableContinuation<Unit>) {
    suspend fun run(scope: CoroutineScope) {
        delay(3000)

        resumeIfActive(Unit, con)
        scope.cancel()
    }
}
