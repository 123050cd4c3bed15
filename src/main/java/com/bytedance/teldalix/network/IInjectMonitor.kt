/*
 * Reports an event for a service as category, metric and extra-log JSON objects, and may throw
 * JSONException.
 */
package com.bytedance.teldalix.network

import org.json.JSONException
import org.json.JSONObject

// PTY SDK 的监控上报接口
interface IInjectMonitor {
    @Throws(JSONException::class)
    fun monitorEvent(
        serviceName: String,
        category: JSONObject,
        metric: JSONObject,
        logExtr: JSONObject
    )
}
