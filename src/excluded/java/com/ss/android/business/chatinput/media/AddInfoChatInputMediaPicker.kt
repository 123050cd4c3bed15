/*
 * Supplies media for the add-info chat input by opening a camera or gallery screen, waiting for it
 * to return local file paths, and wrapping each path as a ChatInputMedia tagged with its source.
 * loadMediaItems dispatches on the source. Each picker suspends until its screen finishes. A
 * missing activity or context gives an empty list rather than an error.
 */
package com.ss.android.business.chatinput.media

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.pribelor.common.business.chatinput.media.ChatInputMedia
import com.pribelor.common.business.chatinput.media.ChatInputMediaRepository
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.photo.IPhotoService
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import activity.context.IntentContextResolver
import router.SchemeRouter
import java.io.File

/**
 * The providers are called at each pick rather than captured, so a null at that moment only
 * empties that one pick. The camera pick uses contextProvider and the gallery pick uses
 * activityProvider, while qaCameraEnabled affects only the camera pick.
 */
internal class AddInfoChatInputMediaPicker(
    private val activityProvider: () -> FragmentActivity?,
    private val contextProvider: () -> Context?,
    private val qaCameraEnabled: Boolean,
) : ChatInputMediaRepository {
    companion object

    override suspend fun loadMediaItems(source: ChatInputMediaSource, count: Int): List<ChatInputMedia> {
        // A count of zero or less opens no screen at all.
        if (count <= 0) return emptyList()
        return when (source) {
            ChatInputMediaSource.CAMERA -> pickFromCamera(count)
            ChatInputMediaSource.GALLERY -> pickFromGallery(count)
        }
    }

    override fun publishMediaItems(acceptedMedia: List<ChatInputMedia>) {
        // 无需处理已接受的媒体
    }

    suspend fun pickFromCamera(count: Int): List<ChatInputMedia> {
        // 上下文缺失时直接返回空列表
        val context = contextProvider() ?: return emptyList()
        // The QA camera is used only when both the constructor flag and the proxy flag are on;
        // otherwise the routed take-photo page below handles capture and cropping.
        val paths = if (qaCameraEnabled && ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled) {
            pickQaCamera(context, count, "add_info_photo_take_page")
        } else {
            val commonInputImageDetectSwitchConfig = buildCommonInputImageDetectSwitchConfig()
            // The picker limit and the crop limit both come from count and are sent as separate
            // extras.
            val cropImageLimit = CameraCropImageLimitFactory.create(count)
            val info = SchemeRouter.buildRoute(context, "pribelor://writing_take_photo")
            info.intent.putExtra("override_page_name", "add_info_photo_take_page")
            info.intent.putExtra("need_override_crop_page", "add_info_photo_crop_page")
            info.intent.putExtra("need_crop", true)
            info.intent.putExtra("support_max_photo_count", cropImageLimit.photoPickerMaxCount)
            info.intent.putExtra("support_max_crop_count", cropImageLimit.cropMaxCount)
            info.intent.putExtra("need_question_detector", commonInputImageDetectSwitchConfig.forcePassBlurSceneDark)
            info.intent.putExtra("key_take_photo_scene", IPhotoService.TakePhotoScene.ADD_INFO.str)
            info.intent.putExtra("image_detect_switch_config", commonInputImageDetectSwitchConfig)
            // If the screen gives no result or omits crop_bitmap_list, the camera pick yields an
            // empty path list instead of failing.
            val activityResult = IntentContextResolver.resolveContext(info, requestCode = 100)
            val resultIntent = activityResult?.intent
            ChatInputLocalMediaCache.normalize(resultIntent?.getStringArrayListExtra("crop_bitmap_list") ?: emptyList(), context)
        }
        return paths.toMediaItems(ChatInputMediaSource.CAMERA)
    }

    suspend fun pickFromGallery(count: Int): List<ChatInputMedia> {
        val activity = activityProvider() ?: return emptyList()
        // Cropping is skipped while the QA basic experience is on, so the picked paths go straight
        // to normalization.
        val enableCrop = !ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled
        val pickedPaths = ImagePickerPlugin.pickImageV2(
            activity,
            ImageSource.gm_gallery,
            null,
            false,
            count,
        ).map { it.path }
        val croppedPaths = if (enableCrop) {
            activity.cropQaAlbum(pickedPaths, count, "add_info_photo_crop_page", null, null, false)
        } else {
            pickedPaths
        }
        return ChatInputLocalMediaCache.normalize(croppedPaths, activity).toMediaItems(ChatInputMediaSource.GALLERY)
    }

    /**
     * Builds a file-scheme Uri from each path and keeps the input order, so every entry must be a
     * file-system path.
     */
    private fun List<String>.toMediaItems(source: ChatInputMediaSource): List<ChatInputMedia> {
        return map { path ->
            ChatInputMedia(
                fileObject = path,
                fileUri = Uri.fromFile(File(path)),
                source = source,
            )
        }
    }
}
