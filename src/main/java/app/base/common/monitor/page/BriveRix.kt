package app.base.common.monitor.page

import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent

/** The page monitor: reports a page whose content failed to load, with the server's code and message. */
object BriveRix {
    fun reportLoadFailure(traceId: String?, code: String?, message: String, logId: String, networkType: String) {
        val event = TrackEvent.create("page_load_failure")
        listOf("trace_id" to traceId, "code" to code, "message" to message, "log_id" to logId, "network_type" to networkType)
            .forEach { (key, value) -> event.addParam(value, key) }
        EventLogger.reportEvent(event)
    }
}
