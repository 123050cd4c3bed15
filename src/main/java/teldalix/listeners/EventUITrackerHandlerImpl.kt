package teldalix.listeners

import com.welsato.common.track.CommonEventTracker
import events.EventBuilder
import track.EventSink

/**
 * Reports the tracking events an MVI view model emits, on behalf of the page its shell names: a
 * click as click_button (the event name as its button type, with its position), an entrance under
 * its own name.
 */
class EventUITrackerHandlerImpl(private val sinkProvider: () -> EventSink?) : ApplogListener {
    override fun onEvent(event: EventBuilder) {
        when (event) {
            is EventBuilder.ClickEvent -> CommonEventTracker.logClickButton(
                sink = sinkProvider(),
                buttonType = event.eventName,
                extra = buildMap {
                    event.position?.let { put("position", it) }
                    event.params?.let { putAll(it) }
                },
            )

            is EventBuilder.CustomEntranceEvent -> CommonEventTracker.logCustomEvent(
                event.eventName,
                sink = sinkProvider(),
                extra = event.params,
            )
        }
    }
}
