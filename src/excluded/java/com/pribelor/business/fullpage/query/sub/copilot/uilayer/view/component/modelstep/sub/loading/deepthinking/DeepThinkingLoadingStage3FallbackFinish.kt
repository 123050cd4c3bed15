/*
 * Suspends for 1000 ms, logs a debug line, then runs the holder's finishRunnable. If the coroutine
 * is cancelled during the delay, the finish never runs.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import kotlinx.coroutines.delay
import logging.Logger

internal class DeepThinkingLoadingStage3FallbackFinish(
    private val holder: DeepThinkingLoadingStage3ViewHolder,
) {
    suspend fun run() {
        delay(1000L)
        Logger.dOnlyDebug(
            "DeepThinkingLoadingStage3ViewHolder",
            "fallback finish",
            true
        )
        holder.finishRunnable.run()
    }
}
