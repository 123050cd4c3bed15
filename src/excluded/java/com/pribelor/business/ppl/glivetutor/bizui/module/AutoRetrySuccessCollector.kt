/*
 * Reports each successful automatic websocket reconnect as a task_invoke tech point; the emitted
 * value appears only in the debug log and not in the report.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class AutoRetrySuccessCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger.d("tech tracker module receive autoRetryConnectWebsocketSuccessEvent:$value.")
        module.reportTechPoint(itemType = "task_invoke", taskType = "request_auto_reconnect_websocket_success")
    }
}
