package com.ss.android.business.takephoto.engine

/**
 * 相机拍摄请求。
 *
 * @param preferFastShot 是否优先快拍（早期返回缓存帧）
 * @param deviceRotation 拍摄设备方向
 */
internal data class CameraShotRequest(
    val traceId: String,
    val preferFastShot: Boolean,
    val deviceRotation: Int,
    val fastShotTimeoutMs: Long = 200,
)
