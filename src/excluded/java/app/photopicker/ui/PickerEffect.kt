/*
 * Defines the one-shot effects a picker emits: finish, deliver chosen photo paths, reset, or
 * forward a loading event as a UiEvent.
 */
package app.photopicker.ui

import app.copilot.CopilotEvents
import app.dispatch.UiEvent

sealed class PickerEffect {
    object FinishEffect : PickerEffect()
    class PhotosSelectedEffect(val photos: List<String>) : PickerEffect()
    object ResetEffect : PickerEffect()
    class EventEffect(event: CopilotEvents.CopilotLoadingEvent) : PickerEffect() {
        val event: UiEvent = event
    }

}
