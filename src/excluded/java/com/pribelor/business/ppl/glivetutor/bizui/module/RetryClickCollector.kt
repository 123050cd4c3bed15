/*
 * Logs each retry-button click and reports it as a task_invoke point with task type click_refresh;
 * the emitted value is otherwise unused.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class RetryClickCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger.d("tech tracker module receive onRetryClickEvent:$value.")
        module.reportTechPoint(itemType = "task_invoke", taskType = "click_refresh")
    }
}
