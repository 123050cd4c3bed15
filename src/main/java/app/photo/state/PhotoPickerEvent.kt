/*
 * Lists the UiEvent values a photo picker sends toward its view: opening the album or camera with
 * the number of photos still allowed, asking for permission, closing with the current UIState,
 * previewing a URL, showing a toast, or handing off input text with its uploaded photos.
 */
package app.photo.state

import app.dispatch.UiEvent

sealed interface PhotoPickerEvent: UiEvent {
    data class PickPhotoFromAlbumEvent(
        val remainPhotoNum: Int
    ) : PhotoPickerEvent

    data class PickPhotoFromCameraEvent(
        val remainPhotoNum: Int,
        val commonQuestionEventTrackerParam: Map<String, Any>
    ) : PhotoPickerEvent
    object ShowPermissionEvent : PhotoPickerEvent
    data class ClosePageEvent(val uiState: UIState) : PhotoPickerEvent
    data class GotoObleLiaEvent(val input: String,
                                 val inputUri: String,
                                 val photoList: List<UIState.PhotoItem.Uploaded>) : PhotoPickerEvent
    data class GotoPreviewPhotoEvent(val previewUrl: String) : PhotoPickerEvent
    object ShowCameraEvent : PhotoPickerEvent
    object ShowAlbumEvent : PhotoPickerEvent
    object ShowToastEvent : PhotoPickerEvent
}
