package events

import app.dispatch.UiEvent

/**
 * A tracking event that a view model emits for its shell's tracker handler
 * (`teldalix.listeners.ApplogListener`) to report.
 */
interface EventBuilder : UiEvent
