package com.welsato.common.track

import track.EventSink

/** A page's click and show events with the page's own params and [extra]. */
object TrackUtils {
    fun trackClick(sink: EventSink?, extra: Map<String, Any?>) = CommonEventTracker.logClickButton(sink, extra = extra)

    fun trackShow(sink: EventSink?, extra: Map<String, Any?>) = CommonEventTracker.logItemShow(sink, extra = extra)
}
