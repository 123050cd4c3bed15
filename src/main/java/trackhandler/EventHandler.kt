package trackhandler

import track.TrackEvent

/** Reports a screen's events. */
interface EventHandler {
    fun handle(event: TrackEvent)
}
