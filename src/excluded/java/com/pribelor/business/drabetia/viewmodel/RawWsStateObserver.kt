package com.pribelor.business.drabetia.viewmodel

import connection.BackgroundState

class RawWsStateObserver(
    private val viewModel: DrabeTiaViewModel
) {
    suspend fun observe() {
        // Suspends while collecting and returns only when the flow completes or the caller is
        // cancelled.
        BackgroundState.rawWsState.collect(WsStateCollector(viewModel))
    }
}
