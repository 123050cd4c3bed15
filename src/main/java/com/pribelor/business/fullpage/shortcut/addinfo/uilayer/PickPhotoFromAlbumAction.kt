/*
 * Opens the gallery picker for the panel's activity, capped at the event's remaining photo count,
 * and passes the picked image paths to the panel's view model as photos to upload.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer

import app.photo.state.PhotoPickerAction
import app.photo.state.PhotoPickerEvent
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource

class PickPhotoFromAlbumAction(
    private val panel: AddInfoShortcutPanel,
    private val uiEvent: PhotoPickerEvent.PickPhotoFromAlbumEvent,
) {
    suspend fun run() {
        ImagePickerPlugin.pickImageV2(
            activity = panel.activity,
            source = ImageSource.gm_gallery,
            maxCount = uiEvent.remainPhotoNum
        ).map { imagePickInfo ->
            imagePickInfo.path
        }.let {
            // If the panel has no view model at that point, the picked paths are dropped.
            panel.viewModel?.let { viewModel ->
                viewModel.handleAction(PhotoPickerAction.GetToBeUploadedPhotosAction(it))
            }
        }
    }
}
