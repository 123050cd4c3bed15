package app.dispatch

/**
 * A one-off event that a view model sends to its view (navigate, show a toast, show loading).
 * Each screen declares its own events as types of this one; the view tells them apart by type.
 */
interface UiEvent
