package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

/**
 * Puts both the title state and the title icon of the answer stage into LOADING and writes the
 * result to the given state flow, then logs the action name.
 */
class TitleShowIconActionUpdate(private val model: CopilotViewModel, private val stateFlow: MutableStateFlow<UIState>) : (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // The given Normal snapshot, not the flow's current value, is the base; a change made
        // after that snapshot was taken is overwritten.
        stateFlow.update {
            normal.copy(
                answerStage = normal.answerStage.copy(
                    titleState = ThreeState.LOADING,
                    titleIcon = ThreeState.LOADING
                )
            )
        }

        // The short name fits in one chunk, so local test builds log it once with index 0.
        if (ChannelUtils.isLocalTest(BaseApplication.getApp())) {
            "handleTitleShowIconAction".chunked(2000).forEachIndexed { index, chunk ->
                Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            Logger.i(
                "CopilotViewModel",
                "mviUpdate handleTitleShowIconAction"
            )
        }
    }

}
