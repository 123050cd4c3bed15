/*
 * Intrinsics passed to native scanning, with cornerHidingDelta defaulting to 0.
 */
package com.renvenia.m.lib.camera.scanner

import androidx.annotation.Keep

@Keep
data class CameraIntrinsics(
    val fx: Double,
    val fy: Double,
    val cx: Double,
    val cy: Double,
    val cornerHidingDelta: Int = 0
)
