/*
 * Applies one piece of thinking data to the given Normal state, but only when the current model is
 * GauthAiProKey and its stage is showing deep-thinking loading; otherwise nothing changes. The
 * finished flag and description are written into the thinking pair of stage3 for that model. The
 * copied state is then published to innerUiState and logged.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.requester.QuestionSSERequester.ThinkingData
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.update
import logging.Logger

internal class ThinkingDataApplier(
    private val thinkingData: ThinkingData,
    private val model: CopilotViewModel,
) : (UIState.Normal) -> Unit {
    override fun invoke(oldUIState: UIState.Normal) {
        val curModelType = oldUIState.currentModelType
        val oldModelStageUIState = oldUIState.modelStageUIStates[curModelType]
        // 保证只有 Pro 模型收到的 data 是给 Pro 的
        when {
            curModelType is UIState.Normal.ModelType.AdvancedModelKey
                    && curModelType.modelKey == PbModelKey.GauthAiProKey

                    // 必须是显示中的深度思考
                    && oldModelStageUIState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
                    -> {
                // The stage map is copied so the passed-in state keeps its map; only the current
                // model's entry is replaced.
                val modelStageUIStates = oldUIState.modelStageUIStates.toMutableMap()
                modelStageUIStates[curModelType] =
                    oldModelStageUIState.copy(
                        stage3 = oldModelStageUIState.stage3.copy(
                            thinking = thinkingData.isFinish to thinkingData.description
                        )
                    )
                val newState = oldUIState.copy(modelStageUIStates = modelStageUIStates)
                // The update ignores the current value, so whatever innerUiState held is replaced
                // by the copy built from oldUIState.
                model.innerUiState.update {
                    newState
                }
                val updateLog = "handleThinkingData # \n${UIState.format(model.innerUiState.value)}\n"
                // long content is logged in chunks
                if (ChannelUtils.isDebugMode(BaseApplication.getInstance())) {
                    // In debug builds the log is split into indexed pieces of at most 2000
                    // characters; other builds log it whole.
                    updateLog.chunked(2000).forEachIndexed { index, chunk ->
                        Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    Logger.i("CopilotViewModel", "mviUpdate $updateLog")
                }

                if (thinkingData.isFinish) {
                    oldModelStageUIState.stage3.thinking.first
                }
            }
        }
    }
}
