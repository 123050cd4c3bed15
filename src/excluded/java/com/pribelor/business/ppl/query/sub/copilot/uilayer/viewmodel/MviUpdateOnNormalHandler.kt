/*
 * Applies a transform to a Normal UI state and stores the result in the given state flow. It then
 * builds an optional message from the flow's new value and logs it. A null message skips logging,
 * and in the local_test channel long messages are split into numbered pieces.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import common.util.code.helper.CallHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MviUpdateOnNormalHandler(
    private val viewModel: CopilotViewModel,
    private val stateFlow: MutableStateFlow<UIState>,
    private val message: (UIState) -> String?,
    private val transform: (UIState.Normal) -> UIState
) :
    (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // The lambda ignores the flow's current value, so the stored state depends only on the
        // normal state passed in.
        stateFlow.update { _ -> transform.invoke(normal) }
        // The message is built from stateFlow.value after the update, so it describes what was
        // just stored.
        message.invoke(stateFlow.value)?.let { debug ->
            // local_test 渠道下长日志分段打印
            if (CallHelper.matchesPreference(
                    BaseApplication.instance, "context", "context", "meta_channel", "",
                    "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                )
            ) {
                // A 2500-character message, for example, is logged as piece 0 with 2000 characters
                // and piece 1 with 500.
                debug.chunked(2000).forEachIndexed { index, s ->
                    Logger.instance.i(
                        "CopilotViewModel",
                        "mviUpdate $index\n$s\n"
                    )
                }
            } else {
                Logger.instance.i(
                    "CopilotViewModel",
                    "mviUpdate $debug"
                )
            }
        }
    }

}
