package com.ss.common.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Geometry of the crop points: four (x, y) corners stored in eight floats, in view pixels.
 */
object CropMath {
    @JvmField
    val EMPTY_RECT = Rect()

    @JvmStatic
    fun getRectLeft(points: FloatArray): Float = min(min(points[0], points[2]), min(points[4], points[6]))

    @JvmStatic
    fun getRectTop(points: FloatArray): Float = min(min(points[1], points[3]), min(points[5], points[7]))

    @JvmStatic
    fun getRectRight(points: FloatArray): Float = max(max(points[0], points[2]), max(points[4], points[6]))

    @JvmStatic
    fun getRectBottom(points: FloatArray): Float = max(max(points[1], points[3]), max(points[5], points[7]))

    @JvmStatic
    fun getImageLeft(points: FloatArray): Float = getRectLeft(points)

    @JvmStatic
    fun getImageTop(points: FloatArray): Float = getRectTop(points)

    @JvmStatic
    fun getImageRight(points: FloatArray): Float = getRectRight(points)

    @JvmStatic
    fun getImageBottom(points: FloatArray): Float = getRectBottom(points)

    @JvmStatic
    fun getImageWidth(points: FloatArray): Float = getRectRight(points) - getRectLeft(points)

    @JvmStatic
    fun getImageHeight(points: FloatArray): Float = getRectBottom(points) - getRectTop(points)

    @JvmStatic
    fun getImageCenterX(points: FloatArray): Float = (getRectRight(points) + getRectLeft(points)) / 2f

    @JvmStatic
    fun getImageCenterY(points: FloatArray): Float = (getRectBottom(points) + getRectTop(points)) / 2f

    @JvmStatic
    fun writeBitmapToUri(context: Context, bitmap: Bitmap, uri: Uri, format: Bitmap.CompressFormat, quality: Int) {
        val stream = if (uri.scheme == "file") FileOutputStream(uri.path!!) else context.contentResolver.openOutputStream(uri)!!
        stream.use { bitmap.compress(format, quality, it) }
    }
}
