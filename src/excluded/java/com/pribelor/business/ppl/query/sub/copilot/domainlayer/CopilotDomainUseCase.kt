/*
 * Subclass of LoadingDataSource that replaces repository access with fixed results: item loading
 * and the loading-params fetch both return null, and the stage UI state is built locally instead
 * of being read from the repository.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Expandable.ExpandableStepsState
import com.pribelor.business.ppl.query.viewmodel.CopilotRepository
import com.ss.android.service.idladdtionaldef.PbModelKey

class CopilotDomainUseCase(repo: CopilotRepository) : LoadingDataSource(repo) {

    override suspend fun loadItem(key: LoadingItemKey, modelKey: PbModelKey): LoadingDataSource.LoadingState? {
        return null
    }

    override suspend fun fetchLoadingData(
        old: LoadingDataSource.LoadingState.LoadingParams?,
        startSentId: Long,
        endSentId: Long,
        modelKey: PbModelKey,
    ): LoadingDataSource.LoadingState.LoadingParams? {
        return null
    }

    override fun modelStageUiStateFor(targetModelType: PbModelKey): ExpandableStepsState {
        // Builds an empty step list with the second argument true and a ClickStepByStepAction for
        // the requested model, so the result never depends on repository contents.
        return ExpandableStepsState(emptyList(), true, UIAction.ClickStepByStepAction(targetModelType))
    }

}
