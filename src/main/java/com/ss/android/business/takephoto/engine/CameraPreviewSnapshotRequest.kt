package com.ss.android.business.takephoto.engine

/**
 * 预览快照请求。
 *
 * @param reason 触发来源。
 * @param traceId 关联拍摄意图的trace。
 * @param timeoutMs 分析帧等待超时。
 * @param targetAspectRatio 目标裁剪比例（宽/高）。
 */
data class CameraPreviewSnapshotRequest(
    val reason: CameraPreviewSnapshotReason,
    val traceId: String,
    val timeoutMs: Long,
    val targetAspectRatio: Float? = null,
)
