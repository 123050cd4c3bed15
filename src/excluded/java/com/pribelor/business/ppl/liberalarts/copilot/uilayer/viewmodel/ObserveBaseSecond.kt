/*
 * Collects vm.uiState, handing each value to ObserveBaseSecondCollector, which copies it into
 * stateFlow as uiState.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel

/**
 * implementation of [LiberalArtsCopilotViewModel.observeBase]
 *
 * observe: [uiState]
 */
suspend fun observeBaseSecond(vm: LiberalArtsCopilotViewModel) {
    vm.uiState.collect(ObserveBaseSecondCollector(vm))
}
