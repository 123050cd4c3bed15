/*
 * Holds the same three stage values as ModelStageSnapshot, plus a CopilotLoadingView in repo. All
 * four are read-only properties set once by the constructor, so a changed stage needs a new
 * instance.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import app.copilot.state.CopilotLoadingView

internal class ModelStageStore(
    repo: CopilotLoadingView,
    newAllModelStageUIState: Map<UIState.Normal.ModelType, UIState.Normal.ModelStageUIState>,
    pushModelState: ModelStageState.ModelStage,
    newModelList: List<UIState.Normal.ChatStage.Item>,
) {

    val repo = repo

    val allModelStageUIState = newAllModelStageUIState
    val pushModelState = pushModelState
    val modelList = newModelList
}
