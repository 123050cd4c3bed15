/*
 * Puts the title into its loading phase. It writes a copy of the passed Normal state into the
 * shared MutableStateFlow in which titleState.showImg and titleState.showText both become
 * ThreeState.LOADING, then logs the action name. The finish handlers for the image and the text
 * each move one of these two flags on to FINISH.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HandleTitleShowIconMviUpdateOnNormal(
    private val viewModel: CopilotViewModel,
    private val state: MutableStateFlow<UIState>,
): (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // Both flags change in one update, so collectors never see one flag at LOADING while the
        // other keeps its old value from this write.
        state.update {
            normal
                .copy(
                    titleState = normal.titleState.copy(
                        showImg = ThreeState.LOADING,
                        showText = ThreeState.LOADING
                    )
                )
        }
        // Local test builds log the full text in 2000-char chunks
        if (PropertiesUtils.inst(BaseApplication.appContext).getString("meta_channel", "") == "local_test") {
            "handleTitleShowIconAction".chunked(2000).forEachIndexed { index, chunk ->
                AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            AppLogger.i("CopilotViewModel", "mviUpdate handleTitleShowIconAction")
        }
    }
}
