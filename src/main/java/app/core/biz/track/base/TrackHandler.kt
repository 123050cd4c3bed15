package app.core.biz.track.base

import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TrackEvent

/** Feed tracking: how far down (1-based index) a feed was seen. */
object TrackHandler {
    fun trackLastVisibleItem(handler: ITrackHandler, index: Int, logId: String) {
        val event = TrackEvent.create("feed_last_visible_item")
        event.params.put("index", index.toString())
        event.params.put("log_id", logId)
        EventLogger.trackEvent(handler, event)
    }
}
