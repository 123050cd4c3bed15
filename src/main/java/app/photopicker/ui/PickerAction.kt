/*
 * Lists the inputs a photo picker UI sends: selecting photos by id or path, switching or paging
 * albums, confirming, closing, and refreshing or managing permissions.
 */
package app.photopicker.ui

sealed class PickerAction {

    class SelectPhotoAction(val id: String) : PickerAction()

    class SelectSinglePhotoAction(val path: String) : PickerAction()

    class ChangeAlbumAction(val albumIndex: Int) : PickerAction()

    class RefreshAlbumAction(val albumId: Int) : PickerAction()

    class LoadMoreAction(val nextPage: Int) : PickerAction()

    object ClickDisableCheckBoxAction : PickerAction()

    object ClickConfirmButtonAction : PickerAction()

    object ClosePageAction : PickerAction()

    object RefreshPermissionAction : PickerAction()

    object ManagePermissionAction : PickerAction()

}
