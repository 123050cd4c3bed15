package com.ss.android.business.takephoto.engine

/**
 * 相机分析帧。
 */
data class CameraPreviewFrame(
    val data: ByteArray,
    val rotation: Int,
    val width: Int,
    val height: Int,
    val format: Int,
)
