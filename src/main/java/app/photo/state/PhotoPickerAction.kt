/*
 * Lists the user actions a photo picker screen dispatches as ViewAction values; object cases carry
 * no data, while data-class cases carry the photo id, photo paths or new input text they act on.
 */
package app.photo.state

import app.dispatch.ViewAction

sealed interface PhotoPickerAction: ViewAction {
    object ClickCameraAction : PhotoPickerAction
    object ClickAlbumAction : PhotoPickerAction
    object ClickConfirmAction : PhotoPickerAction
    data class ClickDeletePhotoAction(val photoId: Long) : PhotoPickerAction
    data class ClickPhotoAction(val photoId: Long) : PhotoPickerAction
    object ClickBackAction : PhotoPickerAction
    object ClickPreviewAction : PhotoPickerAction
    data class GetToBeUploadedPhotosAction(val photoPaths: List<String>) : PhotoPickerAction
    data class InputChangeAction(val newInput: String) : PhotoPickerAction

    object ClickSubmitAction : PhotoPickerAction
}
