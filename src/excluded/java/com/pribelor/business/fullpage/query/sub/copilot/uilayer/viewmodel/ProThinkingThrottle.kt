/*
 * Returns true when any key in the new thinking-data map is finished but was unfinished or absent
 * in the previous map. An empty new map gives false. The result and the new map are logged in
 * debug.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.ss.android.service.idladdtionaldef.PbModelKey
import com.pribelor.business.fullpage.requester.QuestionSSERequester.ThinkingData
import logging.Logger

internal object ProThinkingThrottle : (Map<PbModelKey, ThinkingData>?, Map<PbModelKey, ThinkingData>) -> Boolean {
    override fun invoke(oldNullable: Map<PbModelKey, ThinkingData>?, new: Map<PbModelKey, ThinkingData>): Boolean {
        // A null previous map acts as empty, so any finished entry on the first call gives true.
        val old = oldNullable.orEmpty()
        val shouldThrottle =
            if (new.isEmpty()) {
                false
            } else {
                new.any { (newKey, newThinkingData) ->
                    val oldThinkingData = old[newKey]
                    val oldIsFinish = oldThinkingData?.isFinish == true
                    val newIsFinish = newThinkingData.isFinish
                    newIsFinish && oldIsFinish.not()
                }
            }
        Logger.dOnlyDebug(
            "CopilotViewModel",
            "throttle proThinkingData : $shouldThrottle, \n${describeModelExtras(new)}\n",
            true
        )
        return shouldThrottle
    }
}
