/*
 * Receives a per-model map of reflecting data, writes it to the debug-only log, and hands it to
 * ThrottledReflectingUpdate through the current UI state's update method.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.ss.android.service.idladdtionaldef.PbModelKey
import logging.Logger
import common.ext.app.feature.model.util.toLogString

class ThrottledReflectingHandler(private val viewModel: CopilotViewModel) :
    (Map<PbModelKey, QuestionSSERequester.ReflectingData>) -> Unit {
    override fun invoke(allReflecting: Map<PbModelKey, QuestionSSERequester.ReflectingData>) {
        // toLogString renders the whole map, and the result goes out as a single multi-line debug
        // message.
        Logger.instance.dOnlyDebug(
            "CopilotViewModel",
            "throttle reflectingData : get \n${allReflecting.toLogString()}\n"
        )
        viewModel.uiState.value.update(ThrottledReflectingUpdate(allReflecting, viewModel))
    }

}
