/*
 * Specializes the pro next-model-step use case for a loading state and passes NoSolutionReason as
 * the solution reason to the base class.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.ss.android.service.idladdtionaldef.PbModelKey

internal class ProduceLoadingUIStateUseCase(
    dataFetcher: DataFetcher,
    currentUIState: UIState.Normal.ModelStageUIState.Loading.LoadingUIState,
    targetModelType: PbModelKey,
) : ProduceProNextModelStepUISateUseCase(
    dataFetcher,
    currentUIState,
    targetModelType,
    ModelStageState.SolutionReason.NoSolutionReason,
) {

    /**
     * Ignores both arguments and always returns IdleUIState, so this use case yields an idle init
     * state even when currentUIState is loading.
     */
    override fun fetchModelStageState(
        dataFetcher: LoadingDataSource,
        targetModelType: PbModelKey,
    ): UIState.Normal.ModelStageUIState {
        return UIState.Normal.ModelStageUIState.InitState.IdleUIState
    }

}
