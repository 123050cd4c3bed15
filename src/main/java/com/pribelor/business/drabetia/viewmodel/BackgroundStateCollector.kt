/*
 * Writes each emitted background flag into the view model's appBackgroundState, replacing the
 * previous value unconditionally.
 */
package com.pribelor.business.drabetia.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BackgroundStateCollector(
    private val viewModel: DrabeTiaViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(appIsBack: Boolean) {
        viewModel.appBackgroundState.value = appIsBack
    }
}
