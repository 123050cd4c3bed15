/*
 * Collects BackgroundState.isBackground, handing each emitted flag to a BackgroundStateCollector
 * bound to the view model.
 */
package com.pribelor.business.drabetia.viewmodel

import wsstate.BackgroundState

class AppBackgroundStateObserver(
    private val viewModel: DrabeTiaViewModel
) {
    suspend fun observe() {
        BackgroundState.isBackground.collect(BackgroundStateCollector(viewModel))
    }
}
