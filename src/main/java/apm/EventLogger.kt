package apm

import com.bytedance.pumbaa.common.impl.event.monitor.EventMonitorImpl
import org.json.JSONObject

/** Monitor events of the network pipeline, written to the app log by [EventMonitorImpl]. */
object EventLogger {
    private val monitor = EventMonitorImpl()

    fun logEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) =
        monitor.monitorEvent(serviceName, category, metric, extra)
}
