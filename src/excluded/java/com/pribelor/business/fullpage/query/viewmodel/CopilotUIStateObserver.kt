/*
 * Sends each UI state from the Copilot view model to a CopilotStateCollector bound to this view
 * model.
 */
package com.pribelor.business.fullpage.query.viewmodel

/**
 * Copilot UI状态观察器
 * 用于观察Copilot UI状态并更新页面状态
 */
internal class CopilotUIStateObserver(
    private val model: QueryResultViewModel
) {

    suspend fun observe() {
        model.copilotViewModel().uiState.collect(CopilotStateCollector(model))
    }
}
