/*
 * Collects the subscription-function flag, logs the update, then writes the flag into isStreaming
 * of the view model's inner UI state when that state is Normal.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger

class SubscribeFuncCollector(private val viewModel: CopilotViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(subscribeFuncOpen: Boolean) {
        val currentUIState = viewModel.innerUiState
        // Local test builds log in 2000-character chunks, each with its index; this literal is
        // shorter, so one chunk with index 0 is logged.
        if (ChannelUtils.isLocalTest(BaseApplication.appContext)) {
            // 本地测试包中按 2000 字符分段输出日志
            "MembershipServices.getSubscribeFuncOpenLiveData".chunked(2000).forEachIndexed { index, msg ->
                Logger.i(
                    "CopilotViewModel",
                    "mviUpdate $index \n$msg\n"
                )
            }
        }else{
            Logger.i(
                "CopilotViewModel",
                "mviUpdate MembershipServices.getSubscribeFuncOpenLiveData"
            )
        }
        currentUIState.update { state ->
            when (state) {
                // Absent state is returned unchanged, so a flag that arrives before content exists
                // is dropped.
                UIState.Absent -> state
                is UIState.Normal -> {
                    state.copy(
                        isStreaming = subscribeFuncOpen
                    )
                }
            }
        }
    }
}
