package com.ss.android.infrastructure.settings

import androidx.annotation.Keep

/**
 * 全页模式 相关开关
 *
 * @param previewIntervalMs 预览帧的间隔时间，单位：毫秒
 * @param cornerHidingDelta 角点邻域遮挡分值的阈值
 */
@Keep
data class WholePageDocScanSettings(
  val previewIntervalMs: Int = 50,
  val poseThreshold: Float = 25f,
  val cornerHidingDelta: Float = 20f,
  val scannerMinDeviceScore: Float = 8f,
  val decodeBitmapMaxLongEdge: Int = 4096,
  val decodeBitmapMaxPixels: Int = 10_000_000,
  val decodeBitmapMaxSampleSize: Int = 512
)
