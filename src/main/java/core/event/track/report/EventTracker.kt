package core.event.track.report

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker as AppEventTracker

/** Sends an event named by its label point, on the page it names. */
object EventTracker {
    fun track(labelPoint: String, page: String) = AppEventTracker.track(labelPoint, LogParams().put("page", page))
}
