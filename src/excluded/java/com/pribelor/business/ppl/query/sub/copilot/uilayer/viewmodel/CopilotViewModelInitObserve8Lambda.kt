/*
 * Writes streamed reflecting data into the selected stage of a given Normal UI state. This happens
 * only when that stage is a model stage in deep-thinking loading and the data map has its model
 * key. The stage's reflecting content becomes the data and its done flag, the result is pushed to
 * uiStateFlow, and the new states map is logged.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import logging.AppLogger
import base.text.outline.helper.OutlineHelper
import kotlinx.coroutines.flow.update

// 流输出的处理
private fun CopilotViewModel.collectReflectingData(
    oldUIState: UIState.Normal,
    data: Map<PbModelKey, QuestionSSERequester.ReflectingData>
) {
    // Returns without any change when the selected stage is not a model stage.
    val key = (oldUIState.modelKey).let { it as? UIState.Normal.StageKey.Model ?: return }

    val oldProState =
        oldUIState.modelStates[key] as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading ?: return
    // 输出当前了，更新那部分的状态场
    val rsData = data[key.pbModelKey] ?: return
    val newMapOfStates = oldUIState.modelStates.toMutableMap().apply {
        put(
            key,
            oldProState.copy(
                reflecting = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ReflectingContent(
                    rsData.data,
                    rsData.hasDone
                )
            )
        )
    }

    // The new state is built from the passed-in oldUIState rather than the flow's current value,
    // so anything written to uiStateFlow since that snapshot is replaced.
    uiStateFlow.update { oldVal ->
        oldUIState.copy(modelStates = newMapOfStates)
    }

    // Only the new states map is dumped, not the whole UI state.
    val message = "collect reflectingData # \n${UIState.Printer.dump(newMapOfStates)}\n"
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
}
