package com.platform.track.event

import com.welsato.common.track.TrackEventHandler
import com.ss.commonbusiness.context.track.EventTracker as TrackEvents

/** Logs a page's actions and shows, with their parameters, through the page's track chain. */
object EventTracker {
    fun traceAction(page: TrackEventHandler?, actionName: String, extraParams: Map<String, Any?>) {
        TrackEvents.logEvent(actionName, page, extraParams.toList().toTypedArray(), true)
    }

    fun traceShow(page: TrackEventHandler?, showName: String, extraParams: Map<String, Any?>) {
        TrackEvents.logEvent(showName, page, extraParams.toList().toTypedArray(), true)
    }
}
