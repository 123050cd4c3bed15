/*
 * Opens the take-photo route with cropping on and limits derived from the event's remaining photo
 * count, then hands the returned crop list to the panel's view model as photos to upload. All
 * intent extras must be set on the builder before it is resolved.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer

import activity.context.IntentContextResolver
import android.content.Context
import app.photo.state.PhotoPickerAction
import app.photo.state.PhotoPickerEvent
import com.ss.android.business.chatinput.media.CameraCropImageLimitFactory
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.service.photo.IPhotoService
import router.SchemeRouter

class PickPhotoFromCameraAction(
    private val uiEvent: PhotoPickerEvent.PickPhotoFromCameraEvent,
    private val context: Context,
    private val panel: AddInfoShortcutPanel,
) {
    suspend fun run() {
        // The remaining photo count is turned into separate picker and crop limits, which are sent
        // below as two extras.
        val cameraCropImageLimit =
            CameraCropImageLimitFactory.create(this.uiEvent.remainPhotoNum)
        val builder = SchemeRouter.buildRoute(
            this.context,
            "pribelor://writing_take_photo"
        )
        builder.intent.putExtra(
            "override_page_name",
            "add_info_photo_take_page"
        )
        builder.intent.putExtra(
            "need_override_crop_page",
            "add_info_photo_crop_page"
        )
        builder.intent.putExtra("need_crop", true)
        builder.intent.putExtra(
            "support_max_photo_count",
            cameraCropImageLimit.photoPickerMaxCount
        )
        builder.intent.putExtra(
            "support_max_crop_count",
            cameraCropImageLimit.cropMaxCount.toLong()
        )
        builder.intent.putExtra("need_question_detector", false)
        // The tracker parameter is stored in a cache, and only the value cacheObject returns
        // travels in the intent.
        builder.intent.putExtra(
            "extra_common_event_tracker_param",
            IntentBundleCache.cacheObject(uiEvent.commonQuestionEventTrackerParam)
        )
        builder.intent.putExtra(
            "key_take_photo_scene",
            IPhotoService.TakePhotoScene.ADD_INFO.str
        )
        // A null resolved result or a missing crop_bitmap_list extra leaves cropBitmapList null,
        // which becomes an empty list below.
        val cropBitmapList = IntentContextResolver.resolveContext(builder, 100)
            ?.intent
            ?.getStringArrayListExtra("crop_bitmap_list")
        (cropBitmapList ?: emptyList())
            .let {
                // An empty list is still sent when a view model exists.
                panel.viewModel?.let { viewModel ->
                    viewModel.handleAction(PhotoPickerAction.GetToBeUploadedPhotosAction(it))
                }
            }
    }
}
