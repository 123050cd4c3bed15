package trackhandler

import com.ss.commonbusiness.context.track.EventTracker
import com.welsato.common.track.LogParams
import track.TrackEvent

/** Logs each event with its params on the page the given tracker is on. */
class CommonEventUITrackerEventHandler(private val tracker: () -> tracker.EventTracker?) : EventHandler {
    override fun handle(event: TrackEvent) {
        when (event) {
            is TrackEvent.Params -> EventTracker.logEvent(
                event.name,
                LogParams().addPageInfo(tracker()?.getCurrentPageInfo()).putMap(event.params)
            )
        }
    }
}
