/*
 * Defines the sealed set of one-shot events the photo-upload page emits, so a `when` over Event
 * can be exhaustive.
 */
package photo.upload

import app.dispatch.UiEvent

sealed interface Event : UiEvent {
    data class PickPhotoFromAlbumEvent(val remainPhotoNum: Int) : Event
    data class PickPhotoFromCameraEvent(
        val remainPhotoNum: Int,
        val commonQuestionEventTrackerParam: Map<String, Any?>,
    ) : Event

    data class GotoPreviewPhotoEvent(val previewUrl: String) : Event

    object ShowErrorEvent : Event
    object ShowPhotoLimitEvent : Event

    data class ClosePageEvent(val uiState: UIState) : Event
    /**
     * Its list holds only Uploaded items, so photos that are still uploading or failed cannot be
     * passed on.
     */
    data class GotoObleLiaEvent(
        val input: String,
        val inputUri: String,
        val photoList: List<UIState.PhotoItem.Uploaded>,
    ) : Event
    object FinishEvent : Event

    object ConfirmEvent : Event
}
