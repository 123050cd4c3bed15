/*
 * Waits 100 ms, then switches the page to the copilot area only when canShowArea accepts the
 * copilot's current state.
 */
package com.pribelor.business.ppl.query.viewmodel

import kotlinx.coroutines.delay
import app.query.result.FetchState

suspend fun QueryResultViewModel.checkCopilotAreaAfterDelay() {
    delay(100)
    val uiState = copilotViewModel.getState().value
    if (QueryResultViewModel.canShowArea(uiState)) pageStateHandler.changePageState(FetchState.CopilotArea, true)
}
