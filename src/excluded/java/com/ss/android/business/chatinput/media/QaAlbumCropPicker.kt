package com.ss.android.business.chatinput.media

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.service.photo.IPhotoService
import activity.context.IntentContextResolver
import router.SchemeRouter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun cropQaAlbum(
    fragment: FragmentActivity,
    paths: List<String>,
    maxCount: Int,
    overridePageName: String,
    fromPage: String?,
    entrySource: String?,
    confirmAfterMediaAccepted: Boolean,
): List<String> {
    // Blank paths are skipped. A negative maxCount acts as 0, so nothing is launched.
    val inputPaths = paths
        .filter { it.isNotBlank() }
        .take(maxCount.coerceAtLeast(0))
    if (inputPaths.isEmpty()) return emptyList()

    // Checked before launching and again after the result, so a cancelled caller neither opens the
    // screen nor uses its result.
    coroutineContext.ensureActive()
    val cropData = inputPaths.map { path ->
        CropInitData(
            imageUrl = path,
            questionDetectorRect = null,
            cropRectTopPercent = null,
            cropRectBottomPercent = null,
        )
    }
    val route = SchemeRouter.buildRoute(
        fragment,
        "pribelor://writing_crop_photo",
    ).apply {
        intent.putExtra("crop_data_list", cropData.toTypedArray())
        intent.putExtra("support_max_crop_count", maxCount.toLong())
        intent.putExtra("key_take_photo_scene", IPhotoService.TakePhotoScene.ADD_INFO.str)
        intent.putExtra("image_detect_switch_config", buildCommonInputImageDetectSwitchConfig())
        intent.putExtra("override_page_name", overridePageName)
        intent.putExtra("photo_source", "album")
        intent.putExtra("confirm_after_media_accepted", confirmAfterMediaAccepted)
        fromPage?.let { withParam("from_page", it) }
        if (entrySource != null) {
            intent.putExtra(
                "extra_common_event_tracker_param",
                IntentBundleCache.cacheObject(
                    mapOf(
                        "entry_source" to entrySource,
                        "upload_source" to "gallery",
                    ),
                ),
            )
        }
    }

    // A null result is treated like a cancelled crop.
    val result = IntentContextResolver.resolveContext(
        routeBuilder = route,
        requestCode = 101,
    ) ?: return emptyList()

    coroutineContext.ensureActive()
    return if (result.resultCode == Activity.RESULT_OK) {
        // Blank entries are dropped and the list is capped at maxCount, whatever the crop screen
        // returns.
        result.intent?.getStringArrayListExtra("crop_bitmap_list").orEmpty()
            .filter(String::isNotBlank)
            .take(maxCount)
    } else {
        emptyList()
    }
}
