package com.ss.android.business.takephoto.engine

/**
 * 预览快照结果。
 */
data class CameraPreviewSnapshotResult(
    val data: ByteArray?,
    val rotation: Int,
    val width: Int,
    val height: Int,
    val cameraType: CameraEngineType,
    val source: CameraPreviewSnapshotSource,
    val errorMessage: String? = null,
)
