/*
 * Turns a tech event into LogParams, with its type followed by its params, and logs them as
 * dev_query_event with the last argument always true.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal object CyroTorTechTrackerReporter : (CyroTorTechEvent) -> Unit {
    override fun invoke(event: CyroTorTechEvent) {
        val params = LogParams().apply {
            put("type", event.type)
            putMap(event.params)
        }
        logEventWithParams("dev_query_event", params, true)
    }
}
