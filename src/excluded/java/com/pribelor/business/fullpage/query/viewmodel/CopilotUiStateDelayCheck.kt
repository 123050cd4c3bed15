/*
 * After a 100 ms pause, shows the copilot area only if the copilot UI state read at that moment
 * counts as normal. Any change made during the pause decides the outcome.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.event3.PageState
import kotlinx.coroutines.delay

internal suspend fun QueryResultViewModel.checkCopilotAreaAfterDelay() {
    delay(100)
    if (QueryResultViewModel.isNormalState(copilotViewModel.uiState.value)) {
        areaController.setShowArea(PageState.ShowArea.AREA_COPILOT, true)
    }
}
