/*
 * Turns each copilot loading UI event into a toast. ShowToast goes through showUnlessShowing,
 * while ShowPositive and ShowCommon use the positive and common styles. Every case builds a fresh
 * ToastManager.ToastBuilder, and an unmatched subtype does nothing.
 */
package ui.toast

import app.toast.ToastManager
import event.CopilotLoadingEvent

class ToastUiEventHandler : ToastUIEventHandler {
    override fun handle(uiEvent: CopilotLoadingEvent) {
        when (uiEvent) {
            is CopilotLoadingEvent.ShowToast -> {
                val currentToastRef = ToastManager.currentToastRef
                ToastManager.ToastBuilder().showUnlessShowing(uiEvent.message)
            }
            is CopilotLoadingEvent.ShowPositive -> {
                val currentToastRef1 = ToastManager.currentToastRef
                ToastManager.ToastBuilder().showPositive(uiEvent.message)
            }
            is CopilotLoadingEvent.ShowCommon -> {
                val currentToastRef2 = ToastManager.currentToastRef
                ToastManager.ToastBuilder().showCommon(uiEvent.message)
            }
        }
    }
}
