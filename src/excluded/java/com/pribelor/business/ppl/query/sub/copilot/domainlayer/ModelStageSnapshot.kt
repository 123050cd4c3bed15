/*
 * Holds the same three values as ModelStageParams but without the repository: the per-model stage
 * UI map, the pushed model stage and the model list.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState

class ModelStageSnapshot(
    val newAllModelStageUIState: Map<UIState.Normal.ModelKeyState, UIState.Normal.ModelStageUIState>,
    val pushModelState: ModelStageState.ModelStage,
    val newModelList: List<UIState.Normal.ModelList.CopilotNormalState>,
)
