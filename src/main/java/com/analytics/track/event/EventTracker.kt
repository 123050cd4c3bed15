package com.analytics.track.event

import com.welsato.common.track.TrackEventHandler
import com.ss.commonbusiness.context.track.EventTracker as TrackEvents

/** Logs an event with its parameters through the handler's track chain (its page and from-page). */
object EventTracker {
    fun logEvent(handler: TrackEventHandler?, eventName: String, params: Map<String, Any?>) {
        TrackEvents.logEvent(eventName, handler, params.toList().toTypedArray(), true)
    }
}
