/*
 * Loading-step use case that reuses the next-model-step base class, passes NoSolutionReason as the
 * selection reason and overrides only how the stage state is loaded.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.ss.android.service.idladdtionaldef.PbModelKey

class ProduceLoadingUiStateUseCase(
    dataFetcher: CopilotDomainUseCase,
    currentUIState: UIState.Normal.ModelStageUIState.Loading.LoadingState,
    targetModelType: PbModelKey
) : ProduceProNextModelStepUISateUseCase(
    dataFetcher,
    currentUIState,
    targetModelType,
    ModelStageState.SolutionReason.NoSolutionReason
) {
    /**
     * Ignores both arguments and always returns AfterFakeLoadingInit, so every load through this
     * use case ends in that init state.
     */
    override fun loadStageState(
        dataFetcher: LoadingDataSource,
        targetModelType: PbModelKey
    ): UIState.Normal.ModelStageUIState {
        return UIState.Normal.ModelStageUIState.Init.AfterFakeLoadingInit
    }
}
