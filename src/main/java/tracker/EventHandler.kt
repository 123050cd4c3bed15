package tracker

import event.Event

/** Logs the tracking events of one screen or job. */
interface EventHandler {
    fun track(event: Event)
}
