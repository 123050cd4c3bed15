/*
 * Handles a tap on the model switcher: ignores it unless the state is Normal, idle and aimed at a
 * different model type, then acts on the loading view according to the model type.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.getString
import event.CopilotLoadingEvent
import logging.Logger

internal fun CopilotViewModel.handleClickSwitcherAction(action: UIAction.ClickSwitcher) {
    val currentUiState = innerUiState.value
    // AbsentState is logged as an error; any other non-Normal state returns silently on the next
    // line.
    if (currentUiState == UIState.AbsentState) {
        Logger.e("CopilotViewModel", "#handleClickSwitcherAction# on Loading")
        return
    }
    if (currentUiState !is UIState.Normal) return
    if (currentUiState.isGenerating()) {
        // 回答期间不能切换模型
        autoEmitEvent(CopilotLoadingEvent.ShowToast(R.string.toast_answer_is_generating.getString()))
        return
    }
    if (action.modelType == currentUiState.currentModelType) {
        // 切换到当前的卡片
        return
    }
    // The entrance type needs no view work; an advanced model binds the tapped view to its
    // pbModelKey; crowd pauses the loading view.
    when (val modelType = action.modelType) {
        is UIState.Normal.ModelType.EntranceType -> {
        }

        is UIState.Normal.ModelType.AdvancedModelKey -> {
            loadingView.bindModelView(modelType.pbModelKey, action.view)
        }

        UIState.Normal.ModelType.CrowdKey -> {
            loadingView.pause()
        }
    }
}
