/*
 * Receives a map of source corpora per model key, then hands the view model's current UI state and
 * an AllSourceCollector built for that map to UIState.Combine.onNormal.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * 收集数据.
 */
internal class AllSourceObserver(private val viewModel: CopilotViewModel) : (Map<PbModelKey, List<QueryCorpus>>) -> Unit {

  override fun invoke(allSource: Map<PbModelKey, List<QueryCorpus>>) {
    UIState.Combine.onNormal(viewModel.innerUiState.value, AllSourceCollector(viewModel, allSource))
  }
}
