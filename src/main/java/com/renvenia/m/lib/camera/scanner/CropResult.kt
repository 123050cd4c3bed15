/*
 * Returned by nativeCropWithPoints: the cropped bitmap plus its Point offset.
 */
package com.renvenia.m.lib.camera.scanner

import android.graphics.Bitmap
import android.graphics.Point

import androidx.annotation.Keep

@Keep
data class CropResult(
    val croppedBitmap: Bitmap,
    val offset: Point
)
