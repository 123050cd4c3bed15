/*
 * Reports each start of the blackboard webview load as a task_invoke point with task type
 * request_webview; the value is only logged.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class WebLoadStartCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger.d("tech tracker module receive blackboardWebLoadStartEvent:$value.")
        module.reportTechPoint(itemType = "task_invoke", taskType = "request_webview")
    }
}
