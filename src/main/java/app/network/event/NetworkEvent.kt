package app.network.event

import guard.BaseEvent

/** An event of the helios network pipeline, handed to each registered event handler. */
interface NetworkEvent {
    val baseEvent: BaseEvent

    /** The hooked API call that raised this event. */
    fun apiCall(): BaseEvent.ApiCall = baseEvent.apiCall()
}
