package com.welsato.common.track

import track.EventSink
import track.EventTracker

/**
 * The common events' way into the app-log tracker (EventConstants.DEFAULT).
 */
object TeaEventTracker {
    fun trackTeaEvent(sink: EventSink?, name: String, params: Map<String, Any?>) {
        EventTracker.TrackingDefaults.trackTeaEvent(EventConstants.DEFAULT, sink, name, params)
    }

    /**
     * pageContext holds session values resolved for the event; enableSessions records its params
     * as session values once it is sent.
     */
    fun trackEventWithDefaults(
        sink: EventSink?,
        name: String,
        params: Map<String, Any?>,
        pageContext: Any? = null,
        enableSessions: Boolean = false,
    ) {
        EventConstants.DEFAULT.trackEvent(sink, name, params, pageContext, null, enableSessions)
    }
}
