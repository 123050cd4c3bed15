/*
 * Feeds every value of the repository's model state flow to a ModelStateCollector, suspending
 * while it collects.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import kotlinx.coroutines.CoroutineScope

private suspend fun CopilotViewModel.initObserve3(scope: CoroutineScope) {
    repository.modelStateFlow().collect(ModelStateCollector(this, scope))
}
