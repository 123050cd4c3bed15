package com.ss.android.business.takephoto.engine

/**
 * 相机拍照结果。
 */
data class CameraPictureResult(
    val data: ByteArray?,
    val rotation: Int,
    val traceId: String,
    val source: CameraShotSource,
    val errorMessage: String? = null,
)
