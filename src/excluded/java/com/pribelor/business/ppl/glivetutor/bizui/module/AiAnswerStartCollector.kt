/*
 * Clears the tracker module's model-loading flag when the downward websocket data reports an AI
 * answer start; any other action is ignored.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.pribelor.business.ppl.glivetutor.bizui.viewmodel.CommonDownwardData
import com.pribelor.business.ppl.glivetutor.bizui.viewmodel.WebsocketAction
import kotlinx.coroutines.flow.FlowCollector

class AiAnswerStartCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be CommonDownwardData, because the cast throws for any other
        // value.
        val commonDownwardData = value as CommonDownwardData
        if (commonDownwardData.action == WebsocketAction.AI_ANSWER_START) {
            module.setModelLoading(false)
        }
    }
}
