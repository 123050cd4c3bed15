/*
 * Emits the old and new BizStateHolder as one Pair on stateFlow, with the old state first.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import bizstate.BizStateHolder

suspend fun doInitHolderPairEmit(model: ElsaZoTutorViewModel,oldState : BizStateHolder,newState :BizStateHolder){
    model.stateFlow.emit(Pair(oldState,newState))
}
