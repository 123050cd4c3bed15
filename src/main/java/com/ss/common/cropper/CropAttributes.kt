package com.ss.common.cropper

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

/**
 * The crop overlay's look and limits, in pixels for the given display metrics.
 */
class CropAttributes(private val resources: Resources) {
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    var cropShape = CropImageView.CropShape.RECTANGLE
    var guidelines = CropImageView.Guidelines.ON_TOUCH
    var snapRadius = dp(3f)
    var touchTolerance = dp(24f)
    var edgeTolerance = dp(24f)
    var fixedAspectRatio = false
    var aspectRatioX = 1
    var aspectRatioY = 1
    var scaleEnabled = false
    var minFrameWidth = 0.1f
    var minFrameHeight = 0.1f
    var borderStrokeWidth = dp(2f)
    var borderColor = Color.WHITE
    var cornerOffset = dp(1f)
    var cornerLength = dp(14f)
    var cornerStrokeWidth = dp(3f)
    var cornerColor = Color.WHITE
    var guidelineStrokeWidth = dp(1f)
    var guidelineColor = Color.argb(170, 255, 255, 255)
    var backgroundColor = Color.argb(119, 0, 0, 0)
    var minCropWindowWidth = dp(42f)
    var minCropWindowHeight = dp(42f)
    var minCropResultWidth = 40f
    var minCropResultHeight = 40f
    var maxCropResultWidth = 99999f
    var maxCropResultHeight = 99999f
    var showCornerBitmap = false
    var reverseCropEnabled = false
    var reverseCropV2Enabled = false
    var cornerBorderCustom = false
    var animDuration = 2000
}
