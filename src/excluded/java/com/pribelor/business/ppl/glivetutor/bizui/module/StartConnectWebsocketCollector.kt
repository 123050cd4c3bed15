/*
 * Reports each start of a websocket connection as a task_invoke point with task type
 * request_websocket, logging the emitted value first.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class StartConnectWebsocketCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger.d("tech tracker module receive startConnectWebsocketEvent:$value.")
        module.reportTechPoint(itemType = "task_invoke", taskType = "request_websocket")
    }
}
