package event

import app.dispatch.UiEvent

/**
 * A toast that a view model asks its shell to show; the shell hands it to its toast handler
 * (`ui.toast.ToastUIEventHandler`), which picks the toast style from the type.
 */
interface CopilotLoadingEvent : UiEvent {
    class ShowToast(val message: String) : CopilotLoadingEvent
    class ShowPositive(val message: String) : CopilotLoadingEvent
    class ShowCommon(val message: String) : CopilotLoadingEvent
    class ShowToastTip(val message: String) : CopilotLoadingEvent
}
