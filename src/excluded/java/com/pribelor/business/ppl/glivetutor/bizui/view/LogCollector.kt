package com.pribelor.business.ppl.glivetutor.bizui.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * A new collector is made on each attach of LogPanelView.
 */
class LogCollector(private val view: LogPanelView) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Any emitted log line ends the collection with a NullPointerException.
        throw NullPointerException()
    }
}
