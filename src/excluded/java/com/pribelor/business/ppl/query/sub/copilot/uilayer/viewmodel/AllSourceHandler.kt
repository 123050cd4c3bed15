/*
 * Takes a map from model key to query corpora and passes it, wrapped in an AllSourceNormalUpdater
 * together with the view model, to the update method of the view model's current UI state.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey

class AllSourceHandler(private val viewModel: CopilotViewModel) :
    (Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>) -> Unit {
    override fun invoke(allSource: Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>) {
        viewModel.uiState.value.update(
            AllSourceNormalUpdater(
                viewModel, allSource
            )
        )
    }
}
