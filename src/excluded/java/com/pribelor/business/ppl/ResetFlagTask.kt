/*
 * When run, clears the state manager's pending-show flag.
 */
package com.pribelor.business.ppl

class ResetFlagTask(private val stateManager: CopilotStateManager) : Runnable {
    override fun run() {
        stateManager.pendingShow = false
    }
}
