package com.ss.android.business.takephoto.docscan.processing

import android.graphics.PointF

/**
 * 整页边裁前端帧快照。
 */
data class WholePageDocScanFrameSnapshot(
    val points: List<PointF>,
    val imageWidth: Int,
    val imageHeight: Int,
    val createdAtMs: Long = System.currentTimeMillis(),
    val forceFullScreen: Boolean
)
