/*
 * Suspends for 2000 ms, logs a debug line, then runs the holder's closeRunnable. If the coroutine
 * is cancelled during the delay, the close never runs.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import kotlinx.coroutines.delay
import logging.Logger

internal class DeepThinkingLoadingStage3FallbackClose(
    private val holder: DeepThinkingLoadingStage3ViewHolder,
) {
    suspend fun run() {
        delay(2000L)
        Logger.dOnlyDebug(
            "DeepThinkingLoadingStage3ViewHolder",
            "fallback close",
            true
        )
        holder.closeRunnable.run()
    }
}
