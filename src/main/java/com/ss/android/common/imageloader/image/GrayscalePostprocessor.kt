/*
 * A Fresco postprocessor that turns the decoded bitmap gray in place by drawing it onto itself
 * through a zero-saturation color matrix.
 */
package com.ss.android.common.imageloader.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.facebook.imagepipeline.request.BasePostprocessor

class GrayscalePostprocessor : BasePostprocessor() {
    override fun process(bitmap: Bitmap) {
        val cm = ColorMatrix()
        // A saturation of 0 maps each pixel to its luminance, which removes color but keeps
        // brightness.
        cm.setSaturation(0.0f)
        val filter = ColorMatrixColorFilter(cm)
        val paint = Paint().apply { colorFilter = filter }

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
    }

    override fun getName(): String = "GrayscalePostprocessor"
}
