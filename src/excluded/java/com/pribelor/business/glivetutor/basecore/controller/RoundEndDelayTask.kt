/*
 * When run, it makes sure the context is initialized and logs the round-end delay. It then moves
 * the machine to a Connected state carrying newState's business state, so newState must be a
 * Connected state or the cast throws.
 */
package com.pribelor.business.glivetutor.basecore.controller

import com.pribelor.business.glivetutor.basecore.state.GWsState

class RoundEndDelayTask(
    private val stateMachine: GWsStateMachine, private val newState: GWsState
) : Runnable {

    override fun run() {
        stateMachine.run {
            gWsContext.ensureInitialized()
            GWsLogger.logInfo("[GWsStateMachine] RoundEnd start delay", false)
            gWsContext.stateMachine.updateState(
                GWsState.Connected(
                    (newState as GWsState.Connected).gWsBizState
                )
            )
        }
    }

}
