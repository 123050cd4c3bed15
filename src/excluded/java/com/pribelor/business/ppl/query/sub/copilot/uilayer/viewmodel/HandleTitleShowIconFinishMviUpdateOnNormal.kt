/*
 * Marks the title image as finished. It writes a copy of the passed Normal state into the shared
 * MutableStateFlow in which only titleState.showImg becomes ThreeState.FINISH. Then it logs the
 * action name under the CopilotViewModel tag.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HandleTitleShowIconFinishMviUpdateOnNormal(
    private val viewModel: CopilotViewModel,
    private val state: MutableStateFlow<UIState>,
): (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // Every field outside titleState, and showText inside it, is taken from the passed
        // snapshot.
        state.update {
            normal
                .copy(
                    titleState = normal.titleState.copy(
                        showImg = ThreeState.FINISH
                    )
                )
        }
        // Local test builds log the full text in 2000-char chunks
        if (PropertiesUtils.inst(BaseApplication.appContext).getString("meta_channel", "") == "local_test") {
            "handleTitleShowIconFinishAction".chunked(2000).forEachIndexed { index, chunk ->
                AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            // The name is under 2000 characters, so both branches write one line.
            AppLogger.i("CopilotViewModel", "mviUpdate handleTitleShowIconFinishAction")
        }
    }
}
