/*
 * Bundles the per-model stage UI states, the pushed model stage and the chat item list into one
 * read-only value. Each property holds its constructor argument as passed.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState

internal class ModelStageSnapshot(
    newAllModelStageUIState: Map<UIState.Normal.ModelType, UIState.Normal.ModelStageUIState>,
    pushModelState: ModelStageState.ModelStage,
    newModelList: List<UIState.Normal.ChatStage.Item>,
) {
    val allModelStageUIState = newAllModelStageUIState
    val pushModelState = pushModelState
    val modelList = newModelList
}
