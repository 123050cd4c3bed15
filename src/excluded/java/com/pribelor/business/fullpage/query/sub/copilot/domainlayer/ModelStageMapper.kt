/*
 * Maps each domain model stage to the normal UI stage state that the copilot UI layer shows.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState

/**
 * The when has no else branch, so adding a ModelStage subtype stops compilation here until it gets
 * a mapping. Note that FinishStage becomes ExtraStateIdle.
 */
internal fun ModelStageState.ModelStage.toNormalUIState(): UIState.Normal.StageState = when (this) {
    ModelStageState.ModelStage.ErrorStage -> UIState.Normal.StageState.FeErrorState
    is ModelStageState.ModelStage.FinishStage -> UIState.Normal.StageState.ExtraStateIdle
    is ModelStageState.ModelStage.PendingStage -> UIState.Normal.StageState.FeInitState
    is ModelStageState.ModelStage.LoadingStage -> UIState.Normal.StageState.FeLoadingState
}
