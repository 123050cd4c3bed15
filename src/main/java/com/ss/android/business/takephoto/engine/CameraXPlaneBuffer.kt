package com.ss.android.business.takephoto.engine

import java.nio.ByteBuffer

/**
 * YUV分析帧中的单个像素平面。
 *
 * @param buffer 当前像素平面的ByteBuffer。
 * @param rowStride 当前像素平面每一行的数据跨度，单位为字节。
 * @param pixelStride 当前像素平面每两个相邻像素之间的数据跨度，单位为字节。
 */
data class CameraXPlaneBuffer(
    val buffer: ByteBuffer,
    val rowStride: Int,
    val pixelStride: Int,
)
