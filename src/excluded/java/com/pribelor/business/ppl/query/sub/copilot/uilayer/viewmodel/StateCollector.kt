/*
 * Watches UI state emissions for the point where ProAI content is Done and the ProAI stage is
 * Finish. At that point it marks every Model item other than ProAI with disableMarkdown. It then
 * logs the formatted updated state and posts cancellation of the scope handed in by initObserve1.
 * Emissions before that point change nothing.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import common.channel.ChannelUtils
import logging.AppLogger
import common.ui.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 监听 UIState
 *
 * 当 ProAI 模型的内容与阶段均已结束时：
 *
 * 1.为 ProAI 以外的模型条目设置 disableMarkdown
 *
 * 2.打印新的 UIState
 *
 */
class StateCollector<T>(
    private val viewModel: CopilotViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val state = value

        // Empty and any non-Normal value are ignored; the second check also lets state be used as
        // Normal below.
        if (state == UIState.Empty) {
            return
        }
        if (state !is UIState.Normal) {
            return
        }

        // Both lookups use the ProAI Model key; a missing entry yields null, which fails the
        // checks below.
        val contentState = state.contentStates[UIState.Normal.ItemKey.Model(PbModelKey.ProAI)]
        val keyStageState = state.stageStates[UIState.Normal.ItemKey.Model(PbModelKey.ProAI)]

        if (contentState is UIState.Normal.ContentUIState.Done &&
            keyStageState is UIState.Normal.ModelStageUIState.Finish
        ) {

            // 为 ProAI 以外的模型条目设置 disableMarkdown
            viewModel.mutableUiState().update {
                // MutableStateFlow.update may rerun this lambda if the state changes concurrently,
                // so the lambda only builds the copy.
                when (it) {
                    UIState.Empty -> it

                    is UIState.Normal -> it.copy(
                        itemList = it.itemList.copy(
                            uiStates = it.itemList.uiStates.map { item ->
                                val stageUIState = item.key
                                // Non-Model keys and the ProAI item keep their state unchanged.
                                if (stageUIState is UIState.Normal.ItemKey.Model &&
                                    stageUIState.modelId != PbModelKey.ProAI
                                ) {
                                    item.copy(
                                        disableMarkdown = true,
                                    )
                                } else {
                                    item
                                }
                            },
                        ),
                    )
                }
            }

            val newState = viewModel.mutableUiState().value

            // 打印新的 UI State
            val uiStateText = "observe uiState for ProAI guide # \n" +
                UIState.Formatter.format(viewModel.mutableUiState().value) + '\n'

            // Uses the same channel check as PlusPushCollector: chunked entries of 2000 characters
            // there, a single entry elsewhere.
            if (ChannelUtils.isChannel(
                    BaseApplication.appContext, "context", "context", "meta_channel", "",
                    "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                )
            ) {
                // 分段打印，每段 2000 字符
                uiStateText.chunked(2000).forEachIndexed { index, chunk ->
                    AppLogger.instance.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                AppLogger.instance.i("CopilotViewModel", "mviUpdate $uiStateText")
            }

            // Cancellation is handed to ViewUtils.post rather than called directly inside emit.
            ViewUtils.post { scope.cancel() }
        }
    }
}
