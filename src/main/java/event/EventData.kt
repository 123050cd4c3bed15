package event

import app.dispatch.UiEvent

/**
 * A dialog that a view model asks its shell to show; the shell hands it to its dialog handler
 * (`app.dialog.EventCallback`).
 */
interface EventData : UiEvent
