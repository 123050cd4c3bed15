/*
 * After a fixed 1800 ms delay, moves the focused DeepThinkingLoading stage to stage S2. Inside the
 * block given to UIState.Loading.whenNormal, the change applies only when focusedStage equals
 * action.key and the stage under that key is still a DeepThinkingLoading. Any other case does
 * nothing. The new map is written through the view model's state flow, and the formatted state is
 * logged.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.ss.android.common.utility.context.BaseApplication

import com.ss.base.log.AppLogger
import common.outline.Outlined

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Because this is a suspend function, callers must run it in a coroutine, and the delay suspends
 * without blocking a thread.
 */
suspend fun CopilotViewModel.handleDeepThinkingFinishAction(action: UIAction.DeepThinkingFinish) {

    // 延迟后把当前聚焦的深度思考Loading切到S2
    delay(1800)
    // The value is read after the delay, so a focus switch or stage change made meanwhile causes
    // the checks below to skip the update.
    UIState.Loading.whenNormal(uiStateFlow().value) {
        when (it.focusedStage) {
            action.key -> {
                when (val lastState = it.stages[action.key]) {
                    is DeepThinkingLoading -> {
                        it.stages.toMutableMap()
                            .apply {
                                // Only stage changes to S2; copy keeps every other field of the
                                // loading stage.
                                this[action.key] = lastState
                                    .copy(
                                        stage = DeepThinkingLoading.StageType.S2
                                    )
                            }
                            .let { event ->
                                uiStateFlow().update { _ ->
                                    it.copy(
                                        stages = event
                                    )
                                }
                                // This re-reads the flow after the update rather than using the
                                // local map.
                                val message = "handleDeepThinkingFinishAction(S1): " +
                                    UIState.Formatter.format(uiStateFlow().value)
                                if (Outlined.channelEquals(
                                        BaseApplication.instance, "context", "context", "meta_channel", "",
                                        "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                                    )
                                ) {
                                    // The message is split into 2000-character pieces, each logged
                                    // with its index; for example, a 4500-character message yields
                                    // chunks 0, 1 and 2.
                                    message.chunked(2000).forEachIndexed { index, chunk ->
                                        AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                                    }
                                } else {
                                    AppLogger.i("CopilotViewModel", "mviUpdate $message")
                                }
                            }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
