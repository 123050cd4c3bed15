/*
 * Scales an ImageView's drawable uniformly so its width fills the view. It runs as a posted
 * Runnable so that it can read the laid-out view width.
 */
package com.ss.android.business.guide

import android.graphics.Matrix
import android.widget.ImageView

internal class ScaleImageToWidth(private val imageView: ImageView) : Runnable {
    override fun run() {
        val d = imageView.drawable ?: return
        val imageWidth = d.intrinsicWidth
        // Does nothing before layout, or when the drawable reports no intrinsic width (-1). This
        // avoids a zero or negative divisor.
        if (imageView.width > 0 && imageWidth > 0) {
            val matrix = Matrix()
            // For example, a 1080 px view and a 540 px image give 2.0 on both axes, so the height
            // doubles and the aspect ratio holds.
            val scaleRatio: Float = imageView.width.toFloat() / imageWidth
            matrix.setScale(scaleRatio, scaleRatio)
            imageView.imageMatrix = matrix
        }
    }
}
