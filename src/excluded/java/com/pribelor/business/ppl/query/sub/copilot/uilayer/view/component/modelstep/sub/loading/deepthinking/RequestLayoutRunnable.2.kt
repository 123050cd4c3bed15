/*
 * Sets isScrollLocked before asking loadingView to lay out again, so the lock is in place when
 * that layout happens, then writes a debug log entry.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import logging.Logger

class RequestLayoutRunnable(val holder: DeepThinkingLoadingStage3ViewHolder) : Runnable {
    override fun run() {
        holder.isScrollLocked = true
        holder.binding.loadingView.requestLayout()
        Logger.AppLoggerHolder.dOnlyDebug("DeepThinkingLoadingStage3ViewHolder", "requestLayout", true)
    }
}
