/*
 * Turns each PickerAction into a short label, appending the carried album index, page, album id,
 * photo id or path. The when has no else branch, so a new PickerAction subclass fails compilation
 * until it gets a label here.
 */
package app.photopicker.ui

fun PickerAction.describe(): String {
    return when (this) {
        is PickerAction.ChangeAlbumAction     -> "ChangeAlbum(${this.albumIndex})"
        PickerAction.ClickConfirmButtonAction -> "ClickConfirmButton"
        PickerAction.ClickDisableCheckBoxAction -> "ClickDisableCheckBoxAction"
        PickerAction.ClosePageAction          -> "ClosePageAction"
        is PickerAction.LoadMoreAction        -> "LoadMoreAction(${this.nextPage})"
        PickerAction.ManagePermissionAction   -> "ManagePermissionAction"
        is PickerAction.RefreshAlbumAction    -> "refreshAlum(${this.albumId})"
        PickerAction.RefreshPermissionAction  -> "RefreshPermissionAction"
        is PickerAction.SelectPhotoAction     -> "SelectPhoto(${this.id})"
        is PickerAction.SelectSinglePhotoAction -> "SelectSinglePhotoAction(${this.path})"
    }
}
