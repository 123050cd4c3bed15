/*
 * Logs every reflecting batch through Logger.dOnlyDebug, then passes the view model's current UI
 * state and a ReflectingDataCollector for that batch to UIState.Combine.onNormal; the collector
 * performs the stage update.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.requester.QuestionSSERequester.ReflectingData
import com.ss.android.service.idladdtionaldef.PbModelKey
import logging.Logger

/**
 * 收集数据.
 */
internal class ReflectingDataObserver(private val viewModel: CopilotViewModel) : (Map<PbModelKey, ReflectingData>) -> Unit {

  override fun invoke(allReflecting: Map<PbModelKey, ReflectingData>) {
    Logger.dOnlyDebug("CopilotViewModel", "throttle reflectingData : get \n${CopilotDataFormatter.formatReflecting(allReflecting)}\n", true)
    UIState.Combine.onNormal(viewModel.innerUiState.value, ReflectingDataCollector(allReflecting, viewModel))
  }
}
