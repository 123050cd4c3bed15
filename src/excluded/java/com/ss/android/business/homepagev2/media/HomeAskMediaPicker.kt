package com.ss.android.business.homepagev2.media

import activity.context.IntentContextResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pribelor.common.business.chatinput.media.ChatInputMediaRepository
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.media.ChatInputPickedMedia
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.chatinput.media.CameraCropImageLimitFactory
import com.ss.android.business.chatinput.media.ChatInputLocalMediaCache
import com.ss.android.business.chatinput.media.buildCommonInputImageDetectSwitchConfig
import com.ss.android.business.chatinput.media.cropQaAlbum
import com.ss.android.business.chatinput.media.pickQaCamera
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.photo.IPhotoService
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import router.SchemeRouter
import java.io.File

/**
 * Implements ChatInputMediaRepository for the home ask input. It picks camera or gallery images as
 * local file URIs and logs page_show and confirm_add events under the tutor crop page category.
 */
internal class HomeAskMediaPicker(
    private val activityProvider: () -> FragmentActivity?,
    private val contextProvider: () -> Context?,
    private val trackingFromPage: String,
    private val trackingEntrySource: String = "homepage_input",
    private val confirmAfterMediaAccepted: Boolean = false,
    private val qaPickerEnabled: Boolean = false,
) : ChatInputMediaRepository {

    // Set when the QA camera flow was used, so accepted media still gets tracked.
    var qaCameraUsed: Boolean = false

    override suspend fun loadMediaItems(
        source: ChatInputMediaSource,
        count: Int,
    ): List<ChatInputPickedMedia> {
        // A non-positive count returns early without resetting qaCameraUsed, so the previous
        // load's value still drives publishMediaItems.
        if (count <= 0) return emptyList()
        // Reset on every load so a QA camera flow from an earlier call does not make a later
        // gallery pick fire confirm_add from publishMediaItems.
        qaCameraUsed = false
        return when (source) {
            ChatInputMediaSource.CAMERA -> pickFromCamera(count)
            ChatInputMediaSource.GALLERY -> pickFromGallery(count)
        }
    }

    override fun publishMediaItems(acceptedMedia: List<ChatInputPickedMedia>) {
        // Confirm tracking happens here only when it was deferred. In the plain gallery path
        // without crop it already fired inside pickFromGallery. An empty list logs nothing, and
        // only the first item's source is reported.
        if (confirmAfterMediaAccepted || qaCameraUsed) {
            acceptedMedia.firstOrNull()?.source?.let { source ->
                val sourceName = when (source) {
                    ChatInputMediaSource.CAMERA -> "camera"
                    ChatInputMediaSource.GALLERY -> "gallery"
                }
                trackConfirmAdd(sourceName)
            }
        }
    }

    private suspend fun pickFromCamera(count: Int): List<ChatInputPickedMedia> {
        // Without a context nothing is launched and the call returns no media.
        val context = contextProvider() ?: return emptyList()
        // The QA camera needs both the constructor switch and the service flag. The flag is set
        // before picking, so a cancelled capture still leaves it true.
        val localPaths = if (qaPickerEnabled && ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled()) {
            qaCameraUsed = true
            context.pickQaCamera(count, null)
        } else {
            val imageDetectSwitchConfig = buildCommonInputImageDetectSwitchConfig()
            val cameraImageLimit = CameraCropImageLimitFactory.create(count)
            val nextStepExtras = Bundle().apply {
                putString("from_page", trackingFromPage)
                putBoolean(KEY_CONFIRM_AFTER_MEDIA_ACCEPTED, confirmAfterMediaAccepted)
                // Only the Long handle from IntentBundleCache travels in the bundle; the tracking
                // map itself stays in the cache.
                putLong("extra_common_event_tracker_param", IntentBundleCache.cacheObject(mapOf(
                    "entry_source" to trackingEntrySource,
                    "upload_source" to "camera",
                )))
            }
            val result = SchemeRouter.buildRoute(context, "pribelor://writing_take_photo").also { route ->
                route.intent.putExtra(KEY_NEED_CROP, true)
                route.intent.putExtra(KEY_SUPPORT_MAX_PHOTO_COUNT, cameraImageLimit.photoPickerMaxCount)
                route.intent.putExtra(KEY_SUPPORT_MAX_CROP_COUNT, cameraImageLimit.cropMaxCount)
                route.intent.putExtra(KEY_NEED_QUESTION_DETECTOR, imageDetectSwitchConfig.forcePassBlurSceneDark)
                route.intent.putExtra(KEY_TAKE_PHOTO_SCENE, IPhotoService.TakePhotoScene.ADD_INFO.str)
                route.intent.putExtra(KEY_IMAGE_DETECT_SWITCH_CONFIG, imageDetectSwitchConfig)
                route.intent.putExtra(KEY_NEED_OVERRIDE_CROP_PAGE, OVERRIDE_QA_CROP_PAGE)
                route.intent.putExtra(KEY_NEXT_STEP_EXTRAS_BUNDLE, nextStepExtras)
            }.let { IntentContextResolver.resolveContext(it, 100) }
            // A missing result or missing list yields an empty list rather than null.
            val rawBitmaps = result?.intent?.getStringArrayListExtra(KEY_CROP_BITMAP_LIST).orEmpty()
            ChatInputLocalMediaCache.normalize(rawBitmaps, context)
        }
        return localPaths.map { path ->
            ChatInputPickedMedia(
                localPath = path,
                localUri = Uri.fromFile(File(path)),
                source = ChatInputMediaSource.CAMERA,
            )
        }
    }

    private suspend fun pickFromGallery(count: Int): List<ChatInputPickedMedia> {
        // Without an activity the picker cannot be hosted, so the call returns no media.
        val activity = activityProvider() ?: return emptyList()
        // Cropping is skipped exactly when the QA basic experience is on.
        val needCrop = !ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled()
        // page_show timing depends on confirmAfterMediaAccepted. When false it is logged before
        // the picker opens; when true it is logged after the picker returns. This is never logged
        // when cropping.
        if (!needCrop && !confirmAfterMediaAccepted) {
            trackPageShow()
        }
        val pickedImages = ImagePickerPlugin.pickImageV2(
            activity,
            ImageSource.gm_gallery,
            maxCount = count,
        )
        var localPaths = pickedImages.map { it.path }
        if (!needCrop && confirmAfterMediaAccepted) {
            trackPageShow()
        }
        if (needCrop) {
            localPaths = cropQaAlbum(
                activity,
                paths = localPaths,
                maxCount = count,
                overridePageName = OVERRIDE_QA_CROP_PAGE,
                fromPage = trackingFromPage,
                entrySource = trackingEntrySource,
                confirmAfterMediaAccepted = confirmAfterMediaAccepted,
            )
        }
        return ChatInputLocalMediaCache.normalize(localPaths, activity)
            .map { path ->
                ChatInputPickedMedia(
                    localPath = path,
                    localUri = Uri.fromFile(File(path)),
                    source = ChatInputMediaSource.GALLERY,
                )
            }
            .also { pickedMedia ->
                if (!needCrop && !confirmAfterMediaAccepted && pickedMedia.isNotEmpty()) {
                    trackConfirmAdd("gallery")
                }
            }
    }

    companion object {
        private const val KEY_CROP_BITMAP_LIST = "crop_bitmap_list"
        private const val KEY_NEED_CROP = "need_crop"
        private const val KEY_SUPPORT_MAX_PHOTO_COUNT = "support_max_photo_count"
        private const val KEY_SUPPORT_MAX_CROP_COUNT = "support_max_crop_count"
        private const val KEY_NEED_QUESTION_DETECTOR = "need_question_detector"
        private const val KEY_TAKE_PHOTO_SCENE = "key_take_photo_scene"
        private const val KEY_IMAGE_DETECT_SWITCH_CONFIG = "image_detect_switch_config"
        private const val KEY_NEXT_STEP_EXTRAS_BUNDLE = "key_next_step_extras_bundle"
        private const val KEY_NEED_OVERRIDE_CROP_PAGE = "need_override_crop_page"
        private const val KEY_CONFIRM_AFTER_MEDIA_ACCEPTED = "confirm_after_media_accepted"
        private const val OVERRIDE_QA_CROP_PAGE = "tutor_image_crop_page"
    }

    private fun trackConfirmAdd(uploadSource: String) {
        CommonEventTracker.logClickButton(
            fromPage = trackingFromPage,
            page = OVERRIDE_QA_CROP_PAGE,
            buttonType = "confirm_add",
            extra = mapOf(
                "entry_source" to trackingEntrySource,
                "upload_source" to uploadSource,
            ),
        )
    }

    private fun trackPageShow() {
        CommonEventTracker.logCustomEvent(
            eventName = "page_show",
            fromPage = trackingFromPage,
            page = OVERRIDE_QA_CROP_PAGE,
            extra = mapOf(
                "entry_source" to trackingEntrySource,
                "upload_source" to "gallery",
            ),
        )
    }
}
