package app.main.core.monitor.event

import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent

/** Reports a failed upload or publish as the "event_monitor" event, with where and how it failed. */
object EventMonitor {
    fun report(
        traceId: String?,
        period: String = "",
        authCode: String,
        authMsg: String,
        scale: String,
        platform: String,
        model: String,
        networkType: String,
        entrance: String,
        actionPage: String,
    ) {
        val event = TrackEvent.create("event_monitor")
        listOf(
            "trace_id" to traceId, "period" to period, "auth_code" to authCode, "auth_msg" to authMsg,
            "scale" to scale, "platform" to platform, "model" to model, "network_type" to networkType,
            "entrance" to entrance, "action_page" to actionPage,
        ).forEach { (key, value) -> event.addParam(value, key) }
        EventLogger.reportEvent(event)
    }
}
