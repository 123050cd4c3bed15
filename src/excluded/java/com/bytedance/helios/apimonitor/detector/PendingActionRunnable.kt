/*
 * Runnable that hands pending actions to a detector: for each entry in actions it keys on the
 * receiver's hashCode (0L if null), clears removeEvent's action and msg, then calls
 * handlePendingActions.
 */
package com.bytedance.helios.apimonitor.detector

import com.bytedance.helios.sdk.ApiConfig
import guard.AnchorAction

class PendingActionRunnable(
    val actions: MutableList<Int>,
    val removeEvent: AnchorAction,
    val detector: BaseDetector,
    val config: ApiConfig,
) : Runnable {

    override fun run() {
        actions.forEach {
            val key = removeEvent.originTarget.thisOrClass?.hashCode()?.toLong() ?: 0L
            removeEvent.action = null
            removeEvent.msg = ""
            detector.handlePendingActions(key, actions, removeEvent)
        }
    }
}
