/*
 * After a short suspend, decides from the current innerUiState and entrance visibility whether the
 * model list push completes, waits for the title intro, or goes to loading.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import kotlinx.coroutines.delay
import logging.Logger

internal suspend fun CopilotViewModel.handleCanShowModelListPush() {
    // Suspends 20 ms first, so the decision uses the state as it stands after that pause.
    delay(20)
    val currentUiState = innerUiState.value
    val canModelListPush = if (loadingView.isEntranceVisible() && currentUiState is UIState.Normal && currentUiState.modelList.state == ThreeState.INIT
            && currentUiState.isModelListReady() && !currentUiState.isGenerating()
    ) {
        true
    } else false
    // 标题介绍还没结束时，先推迟模型列表
    val existQuestionCardObstacle: Boolean = if (!canModelListPush && loadingView.isEntranceVisible() && currentUiState is UIState.Normal) {
        // True only when the push is blocked, the list is still INIT and the title intro is
        // unfinished, whether or not the list is ready.
        currentUiState.modelList.state == ThreeState.INIT && currentUiState.titleIntro.state != ThreeState.FINISH
    } else false
    if (canModelListPush) {

        updateModelListPushState(
            startFrom = "completedModelListPush",
            expectedState = ThreeState.FINISH,
        )
    } else if (existQuestionCardObstacle) {
        isModelListDelayed = true

        Logger.d("CopilotViewModel", "delay model list until title intro finish")

    } else {

        // Also reached when the entrance is hidden or the state is not Normal.
        updateModelListPushState(
            startFrom = "canModelListPush",
            expectedState = ThreeState.LOADING,
        )
    }
}
