package events

import app.dispatch.UiEvent

/**
 * A tracking event that a view model emits for its shell's tracker handler
 * (`teldalix.listeners.ApplogListener`) to report.
 */
interface EventBuilder : UiEvent {
    /** A click, reported as [eventName] at [position] with [params], on [pageName] from [entryPosition]. */
    data class ClickEvent(
        val eventName: String?,
        val position: String? = null,
        val params: Map<String, Any?>? = null,
        val pageName: String? = null,
        val entryPosition: String? = null,
    ) : EventBuilder

    /** An entrance the page shows, reported as [eventName] with [params]. */
    data class CustomEntranceEvent(
        val eventName: String,
        val params: Map<String, Any?>? = null,
    ) : EventBuilder
}
