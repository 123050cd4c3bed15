/*
 * Cancellation ends the loop, and delay throws if the cancel comes during the wait, so no
 * increment follows it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 协程存活期间每隔 1 秒将计数加一。 */
private suspend fun CoroutineScope.tickProgress(holder: TimeCounter) {
    while (isActive) {
        delay(1000)
        holder._progress.value += 1
    }
}
