/*
 * Defines the sealed set of user actions the photo-upload page handles. Actions that target one
 * photo identify it by its Long id, matching PhotoItem.id.
 */
package photo.upload

import app.dispatch.ViewAction

sealed interface Action : ViewAction {
    object SubmitAction : Action
    data class GetToBeUploadedPhotosAction(val photoPaths: List<String>) : Action // 获取待上传照片
    data class InputChangeAction(val newInput: String) : Action // 输入框变化
    object CameraAction : Action
    object OpenAlbumAction : Action
    data class ClickPhotoAction(val photoId: Long) : Action // 点击照片
    data class ClickDeletePhotoAction(val photoId: Long) : Action // 点击删除
    object ConfirmAction : Action
    object BackAction : Action
    object RetryAction : Action
}
