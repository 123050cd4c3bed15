/*
 * Logs each thinking batch through Logger.dOnlyDebug, then forwards only the Pro model's entry to
 * ProThinkingStateUpdater via UIState.Combine.onNormal with the current UI state.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.requester.QuestionSSERequester.ThinkingData
import com.ss.android.service.idladdtionaldef.PbModelKey
import logging.Logger

/**
 * 收集数据.
 */
internal class ProThinkingObserver(private val viewModel: CopilotViewModel) : (Map<PbModelKey, ThinkingData>) -> Unit {

  override fun invoke(allThinking: Map<PbModelKey, ThinkingData>) {
    Logger.dOnlyDebug("CopilotViewModel", "throttle proThinkingData : get \n${CopilotDataFormatter.formatThinking(allThinking)}\n", true)
    // Without a Pro entry the batch is ignored and the UI state is left as is.
    val thinking = allThinking[PbModelKey.Pro] ?: return
    UIState.Combine.onNormal(viewModel.innerUiState.value, ProThinkingStateUpdater(thinking, viewModel))
  }
}
