/*
 * Renders a laid-out view into a new bitmap at the given scale, with the bitmap's size taken from
 * the size helper.
 */
package com.ss.android.business.input.widget

import logging.Logger
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Class: QuestionInputImageGeneratorDoGenerateDraw
 * Package: com.ss.android.business.input.widget
 */
class QuestionInputImageGeneratorDoGenerateDraw(private val calculateWHAfterScale: QuestionInputImageGeneratorDoGenerateSize): (View, Float) -> Bitmap? {
    override fun invoke(template: View, scale: Float): Bitmap? {
        val (finalw, finalh) = calculateWHAfterScale(scale)
        Logger.d("QuestionInputImageGenerator", "w ${template.width} h ${template.height} finalw: $finalw finalh: $finalh dpi: ${template.context.resources.displayMetrics.densityDpi}")
        // A zero dimension, such as a view that has not been laid out, returns null, because
        // createBitmap rejects sizes of zero.
        if (finalw == 0 || finalh == 0) return null
        // RGB_565 has no alpha channel, so the view's transparent areas are not kept.
        val b = Bitmap.createBitmap(finalw, finalh, Bitmap.Config.RGB_565)
        Canvas(b).apply {
            // Scaling the canvas before drawing makes the view fill the scaled bitmap; with a
            // scale of 1.5, a 200x100 view becomes a 300x150 image.
            scale(scale, scale)
            template.draw(this)
        }
        return b
    }
}
