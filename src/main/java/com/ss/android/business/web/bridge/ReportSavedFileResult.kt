/*
 * Compresses a saved image and reports it to the page as one "app.fileSelectEvent" item with the
 * mime type "image/jpeg". It then tracks selection timing with code 0.
 */
package com.ss.android.business.web.bridge

import com.ss.common.imagepicker.createFileResult
import com.ss.common.imageupload.ImageCompressUtils
import org.json.JSONObject

/**
 * 报告已保存的文件结果
 */
suspend fun reportSelectedFileResult(
    path: String?,
    type: Int,
    startSelectTime: Long,
    callback: (String, JSONObject) -> Unit,
) {
    // A null path is treated as empty, both here and in the item below.
    ImageCompressUtils.compressImage(
        imagePath = path.orEmpty(),
        scene = ImageCompressUtils.Image2Base64Scene.JSB_SELECT_IMAGE_COMMON,
    )
    // The state is null here, unlike the "success" and "fail" states sent after cropping.
    val result =
        toUploadItemJson(
            path.orEmpty().createFileResult(mineType = "image/jpeg"),
            source = 0,
            state = null,
        )
    callback("app.fileSelectEvent", result)
    JsbFileStabilityTracker.trackFileSelect(
        type,
        System.currentTimeMillis() - startSelectTime,
        0,
        null,
    )
}
