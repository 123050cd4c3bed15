/*
 * Passes each business-state emission to the guide module: non-exit values update the guide UI for
 * the state, and exit values only cancel its Lottie animations.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import state.BizStateHolder

class StateFlowCollector(
    private val module: ElsaZoTutorGuideModule
) :
    FlowCollector<Pair<*, BizStateHolder>> {

    override suspend fun emit(value: Pair<*, BizStateHolder>) {
        val (_, state) = value
        if (!module.isExitState(value)) {
            module.changeUIByBusinessStatus(state)
        } else {
            module.cancelAllGuideLottie()
        }
    }
}
