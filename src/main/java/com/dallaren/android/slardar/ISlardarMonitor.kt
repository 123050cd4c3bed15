/*
 * Service contract for reporting a service's status with optional JSON category, metric and
 * extra-log objects, and for requesting an upload of recent logs.
 */
package com.dallaren.android.slardar

import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface ISlardarMonitor : IService {
    fun monitorStatusAndEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    )

    fun uploadRecentAlog(hour: Int, scene: String, uploadLimitHour: Int)
}
