package com.ss.android.business.takephoto.engine

/**
 * 手动对焦结果。
 */
data class CameraAutoFocusResult(
    val success: Boolean,
    val errorMessage: String? = null,
)
