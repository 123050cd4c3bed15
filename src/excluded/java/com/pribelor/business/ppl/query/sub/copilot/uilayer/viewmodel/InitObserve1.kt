/*
 * Feeds UI state emissions into a StateCollector that can cancel scope.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CopilotViewModel.initObserve1(
    scope: CoroutineScope,
) {
    uiStateFlow()
        .collect(StateCollector(this, scope))
}
