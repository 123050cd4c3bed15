/*
 * Routes a switcher click to the repository based on the current UI state. A Loading state only
 * logs an error. A streaming Normal state emits a generating message. A click on the already
 * focused stage does nothing. Otherwise the stage key chooses the switch: Model passes its id and
 * action.target to switchModel, while Summary and Answer call their own switch methods.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.StageKey

import com.ss.base.util.ResourceUtils
import com.ss.base.log.AppLogger
import com.ss.commonbusiness.context.mvi.contract.common.CommonUIEvent

fun CopilotViewModel.handleClickSwitcherAction(action: UIAction.ClickSwitcher) {
    // The flow's value is read once, so every check below sees the same snapshot.
    when (val state = uiStateFlow().value) {
        UIState.Loading -> {
            AppLogger.e("CopilotViewModel", "#handleClickSwitcherAction# on Loading")
        }
        is UIState.Normal -> when {
            state.isStreaming() -> {
                autoEmitEvent(
                    CommonUIEvent.ShowMessage(ResourceUtils.getString(R.string.toast_answer_is_generating))
                )
            }
            // 单击的是当前的
            action.key == state.focusedStage -> {}
            else -> {
                when (val key = action.key) {
                    is StageKey.Model -> {
                        repository.switchModel(
                            key.id,
                            action.target
                        )
                    }
                    StageKey.Summary -> {
                        repository.switchSummary()
                    }
                    StageKey.Answer -> {
                        repository.switchAnswer()
                    }
                }
            }
        }
    }
}
