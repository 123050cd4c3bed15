/*
 * When canStartThinking is true, this launches a coroutine on the view model scope. After a short
 * delay it moves a Normal UI state's thinking status and other to FINISH and its reflecting status
 * to LOADING, then logs a dump of the resulting state. The change goes through uiStateFlow.update,
 * so it applies to whatever value is current once the delay ends. A false flag does nothing.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import logging.AppLogger
import base.text.outline.helper.OutlineHelper
import base.ui.common.utils.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun CopilotViewModel.initObserve4(canStartThinking: Boolean) {
    if (canStartThinking) {
        viewModelScope.launch {
            // Wait briefly, then mark thinking as finished and reflecting as loading
            delay(20)
            uiStateFlow.update { oldVal ->
                when (oldVal) {
                    // 不处理这个初始状态
                    UIState.Initial -> oldVal
                    is UIState.Normal -> oldVal.copy(
                        thinking = oldVal.thinking.copy(
                            status = ThreeState.FINISH,
                            other = ThreeState.FINISH
                        ),
                        reflecting = oldVal.reflecting.copy(status = ThreeState.LOADING)
                    )
                }
            }
            // This reads uiStateFlow.value after the update, so the log shows the state as it
            // stands at that point.
            val message = "canModelListPush: ${ViewUtils.toLogString(uiStateFlow.value, false)}"
            // When the isChannel check passes, the message goes out in 2000-character pieces
            // tagged by index, so a 4500-character dump logs as pieces 0, 1 and 2 of 2000, 2000
            // and 500 characters.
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
    }
}
