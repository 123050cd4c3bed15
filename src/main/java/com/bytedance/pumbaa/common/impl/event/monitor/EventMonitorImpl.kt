package com.bytedance.pumbaa.common.impl.event.monitor

import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import logging.Logger
import org.json.JSONObject

/** The app's event monitor for the privacy SDK: writes each event to the app log. */
class EventMonitorImpl : IEventMonitor {
    override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        Logger.i("EventMonitor", "$serviceName category=$category metric=$metric extra=$extra")
    }
}
