/*
 * Collects the copilot view model's UI events and passes each one to a CopilotUiEventCollector
 * bound to this view model.
 */
package com.pribelor.business.fullpage.query.viewmodel

internal suspend fun QueryResultViewModel.handleCopilotUIEvent() {
    copilotViewModel.uiEvent.collect(CopilotUiEventCollector(this))
}
