/*
 * Collects vm.mutableState, handing each value to ObserveBaseFirstCollector, which copies it into
 * stateFlow as wikiCardState.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel

/**
 * implementation of [LiberalArtsCopilotViewModel.observeBase]
 *
 * observe: [mutableState]
 */
suspend fun observeBaseFirst(vm: LiberalArtsCopilotViewModel) {
    vm.mutableState.collect(ObserveBaseFirstCollector(vm))
}
