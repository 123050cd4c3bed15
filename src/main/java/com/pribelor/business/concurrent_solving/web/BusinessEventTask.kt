/*
 * Applies one resize event from the page to the controller's answer view. All checks and state
 * updates run while holding the resizeState lock, and resizeAnswerView is called only after the
 * lock is released.
 */
package com.pribelor.business.concurrent_solving.web

import com.pribelor.business.concurrent_solving.contract.CyroTorTab

internal class BusinessEventTask(
    private val controller: CyroTorAnswerWebViewController,
    private val event: CyroTorResizePageEvent
) : Runnable {

    override fun run() {
        if (controller.sparkView != null) {
            val resizeEvent = synchronized(controller.resizeState) {
                // Events whose context or sequence no longer match the current resize state are
                // stale and dropped; the return leaves run entirely.
                if (event.context != controller.resizeState.context
                    || event.sequence != controller.resizeState.sequence
                ) {
                    return
                }
                val height = event.request.height
                // Heights below 0 are always dropped. A height of 0 is accepted only on the
                // GAUTH_PRO tab, so a GAUTH event with 0 is ignored.
                if (height <= 0) {
                    if (event.context.tab != CyroTorTab.GAUTH_PRO
                        || height != 0
                    ) {
                        return
                    }
                }
                // While a resize is active, the event is kept as lastEvent and nothing is resized
                // now.
                if (controller.resizeState.isActive) {
                    controller.resizeState.lastEvent = event
                    null
                } else {
                    when (event.context.tab) {
                        CyroTorTab.GAUTH -> {
                            controller.resizeState.gauthHeight = height
                        }
                        CyroTorTab.GAUTH_PRO -> {
                            controller.resizeState.gauthProHeight = height
                        }
                    }
                    // The per-tab height is stored first. The result of withPendingScrollRequest
                    // is the event later passed to resizeAnswerView.
                    controller.resizeState.withPendingScrollRequest(event)
                }
            }
            if (resizeEvent != null) {
                controller.resizeAnswerView(resizeEvent)
            }
        }
    }
}
