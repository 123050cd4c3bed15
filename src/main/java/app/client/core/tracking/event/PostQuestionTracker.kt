package app.client.core.tracking.event

import com.ss.bytedance.event.IEHITrackHandler
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler

/** Events of the post-question page, sent through the page's track handler. */
object PostQuestionTracker {
    fun trackEvent(handler: IEHITrackHandler, eventName: String?) {
        eventName ?: return
        EventLogger.trackEvent(handler as? TrackEventHandler, TrackEvent.create(eventName))
    }

    fun trackShowEvent(handler: IEHITrackHandler, eventName: String?) = trackEvent(handler, eventName?.let { "${it}_show" })
}
