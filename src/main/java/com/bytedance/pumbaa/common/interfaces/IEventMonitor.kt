package com.bytedance.pumbaa.common.interfaces

import org.json.JSONObject

/** Sends a monitor event with its category, metric and extra fields. */
interface IEventMonitor {
    fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?)
}
