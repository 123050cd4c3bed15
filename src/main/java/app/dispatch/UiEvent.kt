package app.dispatch

import event.CopilotLoadingEvent

/**
 * A one-off event that a view model sends to its view (navigate, show a toast, show loading).
 * Each screen declares its own events as types of this one; the view tells them apart by type.
 */
interface UiEvent {
    companion object {
        /** A toast with [message], shown by the shell's toast handler. */
        fun Toast(message: String): UiEvent = CopilotLoadingEvent.ShowToast(message)
    }
}
