package com.ss.android.business.takephoto.utils

/**
 * 照片来源信息
 */
internal class PhotoSourceInfo(
    val photoSource: String,
    val previewData: Any?,
    val width: Int?,
    val height: Any?
)
