/*
 * Builds CropInitData from the crop page's arguments Bundle. A missing Bundle gives an empty image
 * URL, null objects and -1f padding percents.
 */
package com.ss.android.business.crop

import android.graphics.Rect
import android.os.Bundle
import com.ss.android.business.crop.data.CropInitData
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.common.utility.extension.requireType
import app.crop.model.CropConfig

/**
 * 从 arguments Bundle 中读取裁剪页面需要的字段，并组装為 CropInitData
 */
fun createCropInitData(arguments: Bundle?): CropInitData {
    val imageUrl = arguments?.get("image_url").requireType("").orEmpty()
    // A value that is not a Rect becomes null instead of throwing.
    val rect = arguments?.get("questionDetectorRect") as? Rect
    // -1f applies only when the Bundle is null. A Bundle without the key returns 0f from getFloat.
    val top = arguments?.getFloat("cropRectTopPaddingPercent") ?: -1f
    val bottom = arguments?.getFloat("cropRectBottomPaddingPercent") ?: -1f
    val cropConfig = arguments?.getParcelable<CropConfig>("crop_config")
    val sessionId = arguments?.getString("session_id")
    val captureId = CameraPerformanceTracker.extractCaptureId(arguments)
    return CropInitData(
        imageUrl = imageUrl,
        questionDetectorRect = rect,
        cropRectTopPercent = top,
        cropRectBottomPercent = bottom,
        cropConfig = cropConfig,
        sessionId = sessionId,
        captureId = captureId
    )
}

/**
 * 将文件路径转为 file:// URL
 */
fun String.toFileUrl(): String = "file://$this"
