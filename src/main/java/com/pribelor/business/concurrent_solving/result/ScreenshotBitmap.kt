/*
 * Captures a view into a new ARGB_8888 bitmap of its current size by drawing it onto a canvas, and
 * returns null when the width or height is zero or less.
 */
package com.pribelor.business.concurrent_solving.result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class ScreenshotBitmap(val bitmap: Bitmap) {
    object Factory {
        fun capture(view: View): ScreenshotBitmap? {
            if (view.width <= 0 || view.height <= 0) return null
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return ScreenshotBitmap(bitmap)
        }
    }

    /**
     * Calling recycle more than once does nothing, because an already recycled bitmap is skipped.
     */
    fun recycle() {
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
