/*
 * Collects flow values and copies each one into the isPlusPush field of the view model's inner UI
 * state, after logging the update; a state that is not Normal is left unchanged.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger

class PlusPushCollector<T>(
    private val model: CopilotViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast, not checked, so a null or non-Boolean value throws here before any
        // state is touched.
        val isPlusPush = value as Boolean
        val stateFlow = model.innerUiState
        if (ChannelUtils.isLocalTest(BaseApplication.getApp())) {
            "repo.isPlusPush".chunked(2000).forEachIndexed { index, chunk ->
                Logger.i("CopilotViewModel", "mviUpdate $index \n$chunk\n")
            }
        } else {
            Logger.i(
                "CopilotViewModel",
                "mviUpdate repo.isPlusPush"
            )
        }
        stateFlow.update { current ->
            when (current) {
                // With no Normal state yet, the value is dropped, not kept for later.
                UIState.AbsentState -> current
                is UIState.Normal -> current.copy(isPlusPush = isPlusPush)
            }
        }
    }
}
