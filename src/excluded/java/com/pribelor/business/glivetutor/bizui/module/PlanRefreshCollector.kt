/*
 * Ignores the emitted value and re-runs tryShowPlanPage with the current UI state on each
 * emission.
 */
package com.pribelor.business.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector

/**
 * viewModel.planViewRefreshFlow 对应的流同步器
 */
class PlanRefreshCollector<T>(private val module: ElsaZoTutorPlanModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        module.tryShowPlanPage(module.viewModel.uiState.currentState)
    }
}
