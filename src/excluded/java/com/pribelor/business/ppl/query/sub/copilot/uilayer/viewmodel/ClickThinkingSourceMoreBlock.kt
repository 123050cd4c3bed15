/*
 * Toggles the expanded flag of the focused stage's unit in a Normal UI state. With no focused
 * stage nothing happens, and during generation a toast is emitted instead. An R2Thinking stage
 * flips unit.expanded. A DeepThinkingLoading stage flips the flag one level deeper, at unit.unit.
 * Any other stage type returns early without a state change. The rebuilt state replaces the flow's
 * value, followed by an mviUpdate log line.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Content.R2Thinking
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.ss.android.common.utility.context.BaseApplication

import com.ss.base.util.ResourceUtils
import com.ss.base.log.AppLogger
import com.ss.commonbusiness.context.mvi.contract.common.CommonUIEvent
import common.outline.Outlined

import kotlinx.coroutines.flow.update

class ClickThinkingSourceMoreBlock(
    private val viewModel: CopilotViewModel
) : (UIState.Normal) -> Unit {

    override fun invoke(p1: UIState.Normal) {
        // A null focusedStage ends the call before the generating check, so no toast is shown
        // either.
        val focused = p1.focusedStage ?: return
        when {
            viewModel.isGenerating(p1) -> {
                viewModel.autoEmitEvent(
                    CommonUIEvent.ShowToast(
                        ResourceUtils.getString(R.string.toast_answer_is_generating)
                    )
                )
            }
            else -> {
                // This is null when the focused key has no entry, and that case takes the else
                // branch below and returns.
                val targetStage = p1.stages[focused]
                // The ?: return on the stages argument leaves invoke before copy runs for
                // unsupported stage types, so nothing is written or logged.
                p1.copy(
                    stages = when (targetStage) {
                        // 处理 深度思考
                        is R2Thinking -> {
                            val newStage = p1.stages.toMutableMap().apply {
                                this[focused] = targetStage
                                    .copy(
                                        unit = targetStage.unit
                                            .let { it.copy(expanded = !it.expanded) }
                                    )
                            }
                            newStage
                        }
                        // 处理 展开收起的Loading
                        is DeepThinkingLoading -> {
                            val newStage = p1.stages.toMutableMap().apply {
                                this[focused] = targetStage
                                    .copy(
                                        unit = targetStage.unit.run {
                                            // Inside run, unit means targetStage.unit.unit, so the
                                            // toggle happens two levels down; for example,
                                            // expanded false becomes true.
                                            copy(unit = unit.copy(expanded = !unit.expanded))
                                        }
                                    )
                            }
                            newStage
                        }
                        else -> null
                    } ?: return
                ).let {
                    // The lambda ignores m, the flow's current value, and sets the state built
                    // from p1.
                    viewModel.uiStateFlow().update { m ->
                        it
                    }
                    if (Outlined.channelEquals(
                            BaseApplication.instance, "context", "context", "meta_channel", "",
                            "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                        )
                    ) {
                        "handleClickThinkingSourceMoreAction".chunked(2000).forEachIndexed { index, chunk ->
                            AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                        }
                    } else {
                        AppLogger.i("CopilotViewModel", "mviUpdate handleClickThinkingSourceMoreAction")
                    }
                }
            }
        }
    }
}
