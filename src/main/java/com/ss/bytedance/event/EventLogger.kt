package com.ss.bytedance.event

import track.EventSink
import track.EventTracker

/** Sends an event through a tracker; a handler that is also an event sink adds its page params. */
object EventLogger {
    fun log(tracker: EventTracker, handler: IEHITrackHandler?, eventName: String, params: Map<String, Any>) =
        tracker.trackEvent(handler as? EventSink, eventName, params, null, null, true)
}
