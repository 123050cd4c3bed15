package app.review

import app.dispatch.UiEvent
import trackevent.TrackEvent

/**
 * Bundles the common-parameter supplier with the event sink for callers.
 */
class EventSender(
    val getCommonParams: () -> Map<String, Any>,
    val emit: (UiEvent) -> Unit
) {
    /** A fresh copy of the common params, for the caller to add its own. */
    fun commonParams(): MutableMap<String, Any> = getCommonParams().toMutableMap()

    fun emitEvent(event: TrackEvent) = emit(event.toEventBuilder())
}
