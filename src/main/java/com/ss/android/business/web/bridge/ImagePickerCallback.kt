/*
 * Reports image-picker results to the page as "app.fileSelectEvent" events through the given
 * callback. onUrisSelected announces every picked URI as "selected" and writes the pick count into
 * the shared countRef. onImageCropped later sends one "success" or "fail" item per cropped image
 * and records timing with JsbFileStabilityTracker. Both methods build items from the same
 * uri-plus-start-time argument.
 */
package com.ss.android.business.web.bridge

import android.app.Activity
import android.net.Uri
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.getString
import com.ss.common.imagepicker.PickedImage
import com.ss.common.imagepicker.createFileResult
import com.ss.common.imageupload.ImageCompressUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class ImagePickerCallback(
    private val countRef: Ref.IntRef,
    private val activity: Activity,
    private val maxCount: Int,
    private val startSelectTime: Long,
    private val callback: (String, JSONObject) -> Unit,
    private val type: Int,
) : com.ss.common.imagepicker.ImagePickerCallback {
    /**
     * Path-based selections are ignored; only the URI and crop callbacks report anything.
     */
    override fun onImagesSelected(paths: List<PickedImage>) = Unit

    override fun onUrisSelected(
        uris: List<Uri>,
        isLimitExceeded: Boolean,
    ) {
        // countRef is owned by the caller, which reads the number of URIs picked from it, for
        // example 3.
        countRef.element = uris.size
        if (isLimitExceeded) {
            ToastManager.ToastBuilderFactory.create(activity)
                .showCommon(getString(R.string.web_choose_photo_limit_size, maxCount))
        }
        val result =
            buildUploadItemsJson(
                0,
                "selected",
                uris.map { uri ->
                    "".createFileResult(uri.toString() + startSelectTime)
                },
            )
        callback("app.fileSelectEvent", result)
    }

    override fun onImageCropped(
        uri: Uri,
        path: String,
    ) {
        // The work is given to GlobalScope with the IO dispatcher, not to a scope tied to the
        // activity.
        ExtensionUtils.launchInScope(GlobalScope, Dispatchers.IO) {
            // An empty path sends a "fail" item and tracks with code 1. No compression is
            // attempted.
            if (path.isEmpty()) {
                val result =
                    toUploadItemJson(
                        path.createFileResult(uri.toString() + startSelectTime),
                        source = 0,
                        state = "fail",
                    )
                callback("app.fileSelectEvent", result)
                JsbFileStabilityTracker.trackFileSelect(
                    type,
                    System.currentTimeMillis() - startSelectTime,
                    1,
                    null,
                )
            } else {
                // Compression is called before the success item is built, so the success event
                // follows it. The success path tracks with code 0.
                ImageCompressUtils.compressImage(
                    path,
                    ImageCompressUtils.Image2Base64Scene.JSB_SELECT_IMAGE_COMMON,
                )

                val result =
                    toUploadItemJson(
                        path.createFileResult(uri.toString() + startSelectTime),
                        source = 0,
                        state = "success",
                    )
                callback("app.fileSelectEvent", result)
                JsbFileStabilityTracker.trackFileSelect(
                    type,
                    System.currentTimeMillis() - startSelectTime,
                    0,
                    null,
                )
            }
        }
    }
}
