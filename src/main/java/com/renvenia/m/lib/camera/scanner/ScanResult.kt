/*
 * Returned by nativeScanDocument: the detected points with two parallel flag lists, plus an
 * optional xyzOffset and optional debug bitmaps.
 */
package com.renvenia.m.lib.camera.scanner

import android.graphics.Bitmap
import android.graphics.PointF

import androidx.annotation.Keep

@Keep
data class ScanResult(
    val points: List<PointF>,
    val supplementaryEdges: List<Boolean>,
    val cornerHide: List<Boolean>,
    val xyzOffset: Triple<Double, Double, Double>?,
    val debugBitmaps: List<Bitmap>?
)
