/*
 * Applies the same done-transition check to reflecting data. It returns true when any model in
 * newVal is done but was absent or unfinished in oldVal, and logs the outcome with the formatted
 * reflecting data through dOnlyDebug.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.ss.android.service.idladdtionaldef.PbModelKey
import base.debug.tools.model.format.sse.DebugUtils
import logging.AppLogger

internal object CopilotViewModelInitObserve7 {
    operator fun invoke(
        oldVal: Map<PbModelKey, QuestionSSERequester.ReflectingData>?,
        newVal: Map<PbModelKey, QuestionSSERequester.ReflectingData>
    ): Boolean = newVal.any { (modelKey, data) -> data.hasDone && oldVal?.get(modelKey)?.hasDone != true }.also {
        AppLogger.logger.dOnlyDebug(
            "CopilotViewModel",
            "throttle reflectingData : $it, \n${DebugUtils.formatReflecting(newVal)}\n"
        )
    }
}
