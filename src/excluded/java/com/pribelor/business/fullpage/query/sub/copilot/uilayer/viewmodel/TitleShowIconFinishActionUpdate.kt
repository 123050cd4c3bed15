/*
 * Marks the answer stage's title icon as FINISH in the given Normal state and writes it to the
 * state flow. It leaves titleState as it is, unlike the LOADING update, which sets both fields.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

class TitleShowIconFinishActionUpdate(
    private val model: CopilotViewModel,
    private val stateFlow: MutableStateFlow<UIState>
) : (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // The flow's current value is discarded in favour of a copy of the given snapshot, so that
        // snapshot must be the latest state.
        stateFlow.update {
            normal.copy(
                answerStage = normal.answerStage.copy(
                    titleIcon = ThreeState.FINISH
                )
            )
        }

        // Local test builds log through the chunked path; this name fits in chunk 0.
        if (ChannelUtils.isLocalTest(BaseApplication.getApp())) {
            "handleTitleShowIconFinishAction".chunked(2000).forEachIndexed { index, chunk ->
                Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            Logger.i(
                "CopilotViewModel",
                "mviUpdate handleTitleShowIconFinishAction"
            )
        }
    }

}
