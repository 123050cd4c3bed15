/*
 * Adapts map-based event reports to an IEventMonitor that takes JSONObject arguments.
 */
package app.monitor3

import api.EventReporter
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import org.json.JSONObject

class EventMonitorAdapter(val eventMonitor: IEventMonitor) : EventReporter {

    override fun reportEvent(
        serviceName: String,
        logTypeJson: Map<String, Any>?,
        metricJson: Map<String, Any?>?,
        categoryJson: Map<String, Any?>?
    ){
        // Each map becomes a JSONObject only when it is present. A null map stays null and is not
        // turned into an empty JSON object.
        val logTyJsonObject = if(logTypeJson!= null) JSONObject(logTypeJson) else null
        val metricJsonObject  = if(metricJson!= null) JSONObject(metricJson) else null
        val categoryJsonObject  = if(categoryJson!= null) JSONObject(categoryJson) else null
        eventMonitor.monitorEvent(serviceName, logTyJsonObject, metricJsonObject, categoryJsonObject) }
}
