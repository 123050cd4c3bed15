package report

import api.EventReporter
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.monitor.adapter.MonitorServiceImpl
import org.json.JSONObject

/**
 * The host side of the helios environment: the app, the monitor service whose settings getter it
 * reads, and the host's event monitor that its events go to.
 */
class ReportCallbacks(
    val appInfo: AppInfo,
    val proxy: CommonProxy,
    val monitorService: MonitorServiceImpl,
) : EventReporter {
    override fun reportEvent(
        serviceName: String,
        logTypeJson: Map<String, Any>?,
        metricJson: Map<String, Any?>?,
        categoryJson: Map<String, Any?>?
    ) {
        proxy.eventMonitor?.monitorEvent(
            serviceName,
            categoryJson?.let { JSONObject(it) },
            metricJson?.let { JSONObject(it) },
            logTypeJson?.let { JSONObject(it) },
        )
    }
}
