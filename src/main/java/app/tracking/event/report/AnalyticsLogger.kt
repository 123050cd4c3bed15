package app.tracking.event.report

import com.welsato.common.track.CommonEventTracker
import track.EventSink

/** Sends an event under the caller's name with its params. */
object AnalyticsLogger {
    fun onEvent(eventName: String, sink: EventSink?, params: Map<String, Any?>) =
        CommonEventTracker.logCustomEvent(eventName, sink, extra = params)
}
