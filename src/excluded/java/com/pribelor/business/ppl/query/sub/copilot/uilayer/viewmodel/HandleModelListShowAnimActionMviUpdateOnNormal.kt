/*
 * Marks the model list's show animation as finished. Given a Normal state, it writes a copy into
 * the shared MutableStateFlow in which only modelListState.isModelListAnimShow changes, to
 * ThreeState.FINISH. It then logs the action name under the CopilotViewModel tag.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import logging.AppLogger
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.PropertiesUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HandleModelListShowAnimActionMviUpdateOnNormal(
    private val viewModel: CopilotViewModel,
    private val state: MutableStateFlow<UIState>,
): (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // The new value is built from normal, not from the lambda's argument, so every field
        // outside modelListState comes from the snapshot the caller passed in.
        state.update {
            normal
                .copy(
                    modelListState = normal.modelListState.copy(
                        isModelListAnimShow = ThreeState.FINISH
                    )
                )
        }
        // Local test builds log the full text in 2000-char chunks
        if (PropertiesUtils.inst(BaseApplication.appContext).getString("meta_channel", "") == "local_test") {
            "handleModelListShowAnimAction".chunked(2000).forEachIndexed { index, chunk ->
                AppLogger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            // The literal is far shorter than 2000 characters, so the local test branch above also
            // writes just one line, with index 0.
            AppLogger.i("CopilotViewModel", "mviUpdate handleModelListShowAnimAction")
        }
    }
}
