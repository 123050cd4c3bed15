/*
 * Declares UiEvents that carry a photo path, a photo list, or nothing (Retry).
 */
package app.preview

import app.dispatch.UiEvent

interface PreviewEvent : UiEvent {
    data class DoPhotoScaleAnimEvent(val photoPath: String) : PreviewEvent
    data class SubmitPhotoListEvent(val photoList: List<String>) : PreviewEvent
    object Retry : PreviewEvent
}
