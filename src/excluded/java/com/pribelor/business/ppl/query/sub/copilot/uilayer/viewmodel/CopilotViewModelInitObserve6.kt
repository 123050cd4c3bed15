/*
 * Applies Pro-model thinking data to the UI state when the selected stage is the Pro model stage
 * and it is still in deep-thinking loading. The Pro stage's thinking result becomes the pair of
 * hasDone and the streamed data. That result is written back through uiStateFlow, and the new
 * state is then dumped to the log. A map with no Pro entry, or any other stage or state, changes
 * nothing.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import base.debug.tools.model.format.sse.DebugUtils
import logging.AppLogger
import base.text.outline.helper.OutlineHelper
import kotlinx.coroutines.flow.update

private fun CopilotViewModel.initObserve6(data: Map<PbModelKey, QuestionSSERequester.ThinkingData>) {
    AppLogger.logger.dOnlyDebug("CopilotViewModel", "throttle proThinkingData : get \n${DebugUtils.formatThinking(data)}\n")
    // Only the Pro entry is used, and the function returns at once when the map lacks one.
    val proData = data[PbModelKey.Pro] ?: return
    UIState.Initial.onNormal(uiStateFlow.value) { state ->
        val key = state.modelKey
        val oldProState = state.modelStates[key]
        if (key is UIState.Normal.StageKey.Model && key.pbModelKey == PbModelKey.Pro && oldProState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
            // 首先更新 thinking 的 UI 状态
            val newMapOfStates = state.modelStates.toMutableMap().apply {
                // The states map is copied, so the old state object stays unchanged and only the
                // Pro stage entry is swapped.
                put(
                    key,
                    oldProState.copy(
                        thinking = oldProState.thinking.copy(
                            result = proData.hasDone to proData.data
                        )
                    )
                )
            }
            // The update lambda ignores its argument and writes a copy of the state read earlier,
            // so it replaces whatever uiStateFlow holds at this moment.
            uiStateFlow.update { state.copy(modelStates = newMapOfStates) }
            val message = "handleThinkingData # \n${UIState.Printer.dump(uiStateFlow.value)}\n"
            if (OutlineHelper.isChannel(
                    BaseApplication.instance, "context", "context", "meta_channel", "",
                    "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                )
            ) {
                // Long messages are logged in chunks
                message.chunked(2000).forEachIndexed { index, chunk ->
                    AppLogger.logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                OutlineHelper.logPrefixed("mviUpdate ", message, AppLogger.logger, "CopilotViewModel")
            }
            if (proData.hasDone) {
                oldProState.thinking.result.first
            }
        }
    }
}
