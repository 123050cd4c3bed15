package tracker

import com.ss.commonbusiness.context.track.EventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import event.Event

/** Logs each event with its params, on the event's page or else on the one pageInfo gives. */
class DefaultEventHandler(private val pageInfo: () -> PageInfo?) : EventHandler {
    override fun track(event: Event) {
        when (event) {
            is Event.Named -> EventTracker.logEvent(
                event.name,
                LogParams().addPageInfo(event.pageInfo ?: pageInfo()).putMap(event.params),
                event.immediate
            )
        }
    }
}
