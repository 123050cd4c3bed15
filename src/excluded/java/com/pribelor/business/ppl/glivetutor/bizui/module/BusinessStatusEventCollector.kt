/*
 * Sorts business status changes into two reports: a pair the module judges ready becomes a
 * page_show_success point, and any other pair becomes a business_status_change point.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class BusinessStatusEventCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        if (module.isBusinessReady(pair)) {
            Logger.d("tech tracker module receive business status change event:$pair.")
            module.reportTechPoint(itemType = "page_show_success")
        } else {
            Logger.d("tech tracker module receive business status change event:$pair, ignore.")
            // The pair's toString gives its Kotlin form "(first, second)", so both halves end up
            // in task_type.
            module.reportTechPoint(itemType = "business_status_change", taskType = pair.toString())
        }
    }
}
