package ui.toast

import event.CopilotLoadingEvent

/**
 * Shows the toasts that an MVI shell receives from its view model.
 */
interface ToastUIEventHandler {
    fun handle(uiEvent: CopilotLoadingEvent)
}
