/*
 * Stores each socket state in the view model's wsState and logs the old and new values. The (old,
 * new) pair is emitted to wsMessages only when the value changes; for example, 1 followed by 1
 * emits nothing.
 */
package com.pribelor.business.drabetia.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class WsStateCollector(
    private val viewModel: DrabeTiaViewModel
) : FlowCollector<Int> {
    override suspend fun emit(newState: Int) {
        val realNewState = newState
        val oldState = viewModel.wsState.value
        viewModel.wsState.value = realNewState
        Logger.d(
            "DrabeTiaViewModel",
            "observeRawWsState oldState: $oldState," +
                    " newState: $realNewState"
        )
        if (oldState != realNewState) {
            viewModel.wsMessages.emit(oldState to realNewState)
        }
    }
}
