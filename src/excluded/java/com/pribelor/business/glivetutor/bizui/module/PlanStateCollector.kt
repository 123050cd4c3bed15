/*
 * Reads each emission as a pair whose second element is a BizState. When the module's
 * isLoadingState check matches, it only cancels the plan animations; otherwise it passes the state
 * to changeUIByBusinessStatus.
 */
package com.pribelor.business.glivetutor.bizui.module

import bizstate.BizState
import kotlinx.coroutines.flow.FlowCollector

/**
 * viewModel.planStatus 对应的流同步器
 */
class PlanStateCollector<T>(private val module: ElsaZoTutorPlanModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val stateAndReason = value as Pair<*, *>
        if (!module.isLoadingState(stateAndReason)) {
            module.changeUIByBusinessStatus(
                stateAndReason.second as BizState
            )
        } else {
            module.cancelPlanLottie()
        }
    }
}
