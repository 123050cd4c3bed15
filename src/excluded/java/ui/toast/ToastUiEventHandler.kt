package ui.toast

import app.toast.ToastManager
import copilot.CopilotLoadingEvent

class ToastUiEventHandler : ToastUIEventHandler {
    override fun handle(uiEvent: CopilotLoadingEvent) {
        // Any other event type matches no branch and shows nothing.
        when (uiEvent) {
            is CopilotLoadingEvent.ShowToast -> {
                val currentToastRef = ToastManager.currentToastRef
                // Each branch builds a fresh builder with identical arguments. Only the show style
                // differs.
                ToastManager.ToastBuilder.showUnlessShowing(ToastManager.ToastBuilderFactory.create(null, 0, 7), uiEvent.message)
            }
            is CopilotLoadingEvent.ShowPositive -> {
                val currentToastRef1 = ToastManager.currentToastRef
                ToastManager.ToastBuilder.showPositive(ToastManager.ToastBuilderFactory.create(null, 0, 7), uiEvent.message)
            }
            is CopilotLoadingEvent.ShowCommon -> {
                val currentToastRef2 = ToastManager.currentToastRef
                ToastManager.ToastBuilder.showCommon(ToastManager.ToastBuilderFactory.create(null, 0, 7), uiEvent.message)
            }
        }
    }
}
