/*
 * Draws crop-window corners on a canvas and maps a touch point near corners or borders to a
 * nullable move type.
 */
package com.ss.common.cropper

import android.graphics.Canvas
import android.graphics.RectF

internal interface ICropCornerHandler {
    fun onDrawCorner(canvas: Canvas, windowRect: RectF)
    fun getMoveType(x: Float, y: Float, targetCornerRadius: Float, targetBorderRadius: Float, windowRect: RectF): CropWindowMoveHandler.Type?
}
