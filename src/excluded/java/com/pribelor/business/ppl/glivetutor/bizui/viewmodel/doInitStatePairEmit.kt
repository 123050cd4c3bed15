/*
 * Emits the previous and next GWsState as one Pair on oldNewStateFlow, with the previous state as
 * first.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState

suspend fun doInitStatePairEmit(model: ElsaZoTutorViewModel,oldState : GWsState,newState :GWsState){
    model.oldNewStateFlow.emit(Pair(oldState,newState))
}
