package lib.app.track.event.report.stability

import com.ss.commonbusiness.context.track.EventTracker
import com.welsato.common.track.LogParams

/** Sends a stability event ([eventName] with [params]) through the app's tracker. */
object EventReporter {
    fun report(eventName: String, params: LogParams) {
        EventTracker.logEventWithParams(eventName, params)
    }
}
