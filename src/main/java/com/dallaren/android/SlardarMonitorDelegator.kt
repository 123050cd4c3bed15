/*
 * Forwards monitoring events and recent-log upload requests, arguments unchanged, to the
 * ISlardarMonitor implementation obtained from ServiceProvider.
 */
package com.dallaren.android

import com.dallaren.android.slardar.ISlardarMonitor
import mm.ServiceProvider
import org.json.JSONObject

object SlardarMonitorDelegator : ISlardarMonitor {
    /**
     * Looked up once, on first access of the object; the !! throws then if fetchAnswer returns
     * null.
     */
    private val delegate: ISlardarMonitor = ServiceProvider.fetchAnswer(ISlardarMonitor::class)!!

    override fun monitorStatusAndEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        // Null category, metric or extraLog objects pass through as null; the delegate decides how
        // to treat them.
        delegate.monitorStatusAndEvent(serviceName, status, category, metric, extraLog)
    }

    override fun uploadRecentAlog(hour: Int, scene: String, uploadLimitHour: Int) {
        delegate.uploadRecentAlog(hour, scene, uploadLimitHour)
    }
}
