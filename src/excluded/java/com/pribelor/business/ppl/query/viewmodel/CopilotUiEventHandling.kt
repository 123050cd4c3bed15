/*
 * Suspends, feeding copilot UI events through a collector bound to this view model.
 */
package com.pribelor.business.ppl.query.viewmodel

internal suspend fun QueryResultViewModel.collectCopilotUiEvents() {
    copilotViewModel.uiEvent.collect(CopilotUiEventCollector(this))
}
