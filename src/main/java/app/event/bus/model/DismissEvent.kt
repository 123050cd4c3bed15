package app.event.bus.model

/** Posted on the event bus to close an open dialog of the given [type]. */
data class DismissEvent(val type: String)
