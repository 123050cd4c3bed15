/*
 * Groups the repository with a per-model stage UI map, the pushed model stage and the new model
 * list, so they travel as one parameter object.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import copilot.repo.CopilotRepository2

class ModelStageParams(
    val repo: CopilotRepository2,
    val newAllModelStageUIState: Map<UIState.Normal.ModelKeyState, UIState.Normal.ModelStageUIState>,
    val pushModelState: ModelStageState.ModelStage,
    val newModelList: List<UIState.Normal.ModelList.CopilotNormalState>,
)
