/*
 * Invokes the state machine's optional timeout action first, then cancels its timer.
 */
package com.pribelor.business.glivetutor.basecore.controller

class PendingCallbackTask(private val stateMachine: GWsStateMachine) : Runnable {

    override fun run() {
        stateMachine.timeoutAction?.invoke()
        stateMachine.cancelTimer()
    }

}
