package com.ss.common.cropper

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max

/**
 * The crop window rectangle (view pixels) and its size limits. The result limits are in image
 * pixels; scaleX and scaleY are image pixels per view pixel.
 */
class CropWindowHelper {
    val rect = RectF()
    var minCropWindowWidth = 0f
    var minCropWindowHeight = 0f
    var minCropResultWidth = 0f
    var minCropResultHeight = 0f
    var maxCropResultWidth = Float.MAX_VALUE
    var maxCropResultHeight = Float.MAX_VALUE
    var scaleX = 1f
    var scaleY = 1f
    var cornerHandler: CircleCropCornerHandlerV2? = null
    var reverseCropEnabled = false
    var reverseCropV2Enabled = false
    var isInnerEnabled = true

    fun windowRect(): RectF = RectF(rect)

    fun setWindowRect(rect: RectF) {
        this.rect.set(rect)
    }

    fun minWidth(): Float = max(minCropWindowWidth, minCropResultWidth / scaleX)

    fun minHeight(): Float = max(minCropWindowHeight, minCropResultHeight / scaleY)

    fun maxWidth(): Float = maxCropResultWidth / scaleX

    fun maxHeight(): Float = maxCropResultHeight / scaleY

    companion object {
        @JvmStatic
        fun isInCornerTargetZone(x: Float, y: Float, handleX: Float, handleY: Float, targetRadius: Float): Boolean =
            abs(x - handleX) <= targetRadius && abs(y - handleY) <= targetRadius
    }
}
