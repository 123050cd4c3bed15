/*
 * Applies each Boolean from the isPlusPush flow to the view model's mutable UI state, logging the
 * update first. An Empty state is left unchanged; a Normal state is copied with the new flag.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import common.channel.ChannelUtils
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 监听 isPlusPush 变化
 */
class PlusPushCollector<T>(
    private val viewModel: CopilotViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so emitting anything but a Boolean throws here.
        val newIsPlusPush = value as Boolean
        val uiState = viewModel.mutableUiState()

        // 打印 isPlusPush 更新
        if (ChannelUtils.isChannel(
                BaseApplication.appContext, "context", "context", "meta_channel", "",
                "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
            )
        ) {
            "repo.isPlusPush".chunked(2000).forEachIndexed { index, chunk ->
                AppLogger.instance.i("CopilotViewModel", "mviUpdate $index \n$chunk\n")
            }
        } else {
            // Outside the matched channel the message is one log entry; inside it, the text is
            // split into 2000-character chunks, each logged with its index.
            AppLogger.instance.i("CopilotViewModel", "mviUpdate repo.isPlusPush")
        }

        uiState.update {
            when (it) {
                UIState.Empty -> it

                is UIState.Normal -> it.copy(
                    isPlusPush = newIsPlusPush
                )
            }
        }
    }
}
