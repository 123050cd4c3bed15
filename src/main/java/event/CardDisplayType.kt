package event

import app.dispatch.UiEvent

/**
 * A loading step (show or hide) that a view model asks its shell for; the shell hands it to its
 * loading handler (`loading.LoadingUIEventHandler`).
 */
interface CardDisplayType : UiEvent
