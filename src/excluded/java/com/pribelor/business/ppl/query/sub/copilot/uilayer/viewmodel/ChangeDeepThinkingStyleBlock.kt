/*
 * Applies a deep-thinking style change to one model stage of a Normal UI state. It looks up the
 * stage under StageKey.Model(action.key). A DeepThinkingLoading stage gets the new style on its
 * unit, and an R2Thinking stage gets it directly. Any other or missing stage is left untouched.
 * The changed map is written back through the view model's state flow, followed by an mviUpdate
 * log line.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Content.R2Thinking
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.StageKey
import com.ss.android.common.utility.context.BaseApplication

import com.ss.base.log.AppLogger
import common.outline.Outlined

import kotlinx.coroutines.flow.update

class ChangeDeepThinkingStyleBlock(
    private val action: UIAction.opeartor_action_deep_thinking_style_change,
    private val model: CopilotViewModel
) : (UIState.Normal) -> Unit {

    /**
     * Both type checks read the stage from p1, the snapshot passed in, not from the flow's current
     * value.
     */
    override fun invoke(p1: UIState.Normal) {
        (p1.stages[StageKey.Model(action.key)] as? DeepThinkingLoading)?.let {
            // Copying the map leaves the previous state's stages unchanged, and the copy replaces
            // only the one key.
            val newStages = p1.stages.toMutableMap()
            newStages[StageKey.Model(action.key)] = it.copy(
                unit = it.unit
                    .copy(style = action.style)
                )
            val flow = model.uiStateFlow()
            // The update lambda ignores its argument and installs p1 with the new stages, so the
            // result is built from the snapshot given to invoke.
            flow.update {
                p1.copy(stages = newStages)
            }
            // 本地测试渠道下分段打印, 否则只打印前缀
            if (Outlined.channelEquals(
                    BaseApplication.instance, "context", "context", "meta_channel", "",
                    "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                )
            ) {
                "".chunked(2000).forEachIndexed { index, chunk ->
                    AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                AppLogger.i("CopilotViewModel", "mviUpdate ")
            }
        }
        (p1.stages[StageKey.Model(action.key)] as? R2Thinking)?.let {
            val newStages = p1.stages.toMutableMap()
            // R2Thinking carries style on itself, so unlike the loading case no nested unit copy
            // is needed here.
            newStages[StageKey.Model(action.key)] = it
                .copy(
                    style = action.style
                )
            val flow = model.uiStateFlow()
            flow.update {
                p1.copy(stages = newStages)
            }
            if (Outlined.channelEquals(
                    BaseApplication.instance, "context", "context", "meta_channel", "",
                    "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                )
            ) {
                "".chunked(2000).forEachIndexed { index, chunk ->
                    AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                AppLogger.i("CopilotViewModel", "mviUpdate ")
            }
        }
    }
}
