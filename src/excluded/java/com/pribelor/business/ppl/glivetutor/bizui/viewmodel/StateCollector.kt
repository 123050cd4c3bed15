/*
 * Collects connection states: it stores each one as the platform's current state, tells the state
 * listener the old and new states, and passes business state on when connected.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 业务状态监听
 */
internal class StateCollector(private val platform: WsPlatform) : FlowCollector<GWsState> {

    override suspend fun emit(value: GWsState) {
        // Read before it is overwritten so the listener gets the transition.
        val lastState = platform.currentState
        platform.currentState = value
        platform.stateListener?.invoke(lastState, platform.currentState)
        (value as? GWsState.Connected)?.also {
            // Only Connected states carry a business state; other states skip this step.
            platform.onBizStateChanged(it.gWsBizState)
        }
    }
}
