/*
 * Mirrors each flowed socket state into the platform. It stores the state, reports the old and new
 * pair to onWsStateChanged, then passes a connected state's business state to updateBizState.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.pribelor.business.glivetutor.basecore.state.GWsState
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector<T>(private val wsPlatform: WsPlatform) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val state = value as GWsState
        val oldState = wsPlatform.wsState
        wsPlatform.wsState = state
        wsPlatform.onWsStateChanged?.invoke(oldState, wsPlatform.wsState)
        if (state is GWsState.ConnectedState) {
            wsPlatform.updateBizState(state.gWsBizState)
        }
    }
}
