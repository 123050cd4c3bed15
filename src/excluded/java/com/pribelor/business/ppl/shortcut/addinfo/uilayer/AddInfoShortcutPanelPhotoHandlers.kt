/*
 * Lets the user pick extra photos from the album or take them with the camera, then sends the
 * chosen file paths to the panel's view model as one GetToBeUploadedPhotosAction. Both handlers
 * are suspend extensions on the panel fragment and dispatch only after the picker or camera step
 * has returned its paths.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer

import android.content.Context
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel
import com.ss.android.business.chatinput.media.CameraCropImageLimitFactory
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.context.ResultContext
import com.ss.android.service.photo.IPhotoService
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import router.SchemeRouter
import activity.context.IntentContextResolver
import photo.upload.Action
import photo.upload.Event

/**
 * Album picks are capped at the event's remaining photo count and cropping is off. The view model
 * is reached through a nullable cast, so nothing is dispatched when it is null.
 */
internal suspend fun AddInfoShortcutPanelFragment.handlePickPhotoFromAlbumEvent(
    uiEvent: Event.PickPhotoFromAlbumEvent,
) {
    /**
     * 从相册中选择图片
     */
    val srcPaths =
        ImagePickerPlugin.pickImageV2(
            activity = activity,
            source = ImageSource.gm_gallery,
            enableCrop = false,
            pickCount = uiEvent.remainPhotoNum,
        ).map {
            it.path
        }
    (viewModel as AddInfoShortcutViewModel?)?.dispatch(Action.GetToBeUploadedPhotosAction(srcPaths))
}

internal suspend fun AddInfoShortcutPanelFragment.handlePickPhotoFromCameraEvent(
    uiEvent: Event.PickPhotoFromCameraEvent,
    context: Context,
) {
    /**
     * 从相机中拍照
     */
    val cameraOption = CameraCropImageLimitFactory.create(uiEvent.remainPhotoNum)
    // The extras turn cropping on and question detection off. They take the photo and crop limits
    // from the option built from the remaining count, and fetch the tracking parameters from the
    // bundle cache.
    val routerBuilder = SchemeRouter.buildRoute(context, "pribelor://writing_take_photo").apply {
        intent.putExtra("override_page_name", "add_info_photo_take_page")
        intent.putExtra("need_override_crop_page", "add_info_photo_crop_page")
        intent.putExtra("need_crop", true)
        intent.putExtra("support_max_photo_count", cameraOption.photoPickerMaxCount)
        intent.putExtra("support_max_crop_count", cameraOption.cropMaxCount)
        intent.putExtra("need_question_detector", false)
        intent.putExtra(
            "extra_common_event_tracker_param",
            IntentBundleCache.getCacheObject(uiEvent.commonQuestionEventTrackerParam),
        )
        intent.putExtra("key_take_photo_scene", IPhotoService.TakePhotoScene.ADD_INFO.str)
    }
    // Resolves the camera page's result with code 100. A null context or a missing
    // crop_bitmap_list extra gives an empty list, which is still dispatched.
    val resultContext: ResultContext? = IntentContextResolver.resolveContext(routerBuilder, 100)
    val srcPaths =
        resultContext?.intent?.getStringArrayListExtra("crop_bitmap_list").orEmpty()
    (viewModel as AddInfoShortcutViewModel?)?.dispatch(
        Action.GetToBeUploadedPhotosAction(srcPaths),
    )
}
