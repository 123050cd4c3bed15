/*
 * Fits an image inside a container, keeping its aspect ratio and centring it. It then maps rects
 * given in image pixel coordinates onto the drawn image, using the scale and offset that the fit
 * produced.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.graphics.RectF

internal object PreviewTransforms {
    const val INITIAL_VALUE: Int = 0

    fun fitTransform(
        container: RectF,
        imageWidth: Int,
        imageHeight: Int,
    ): FullPagePreviewTransform? {
        // Null covers an unmeasured container or an unknown image size, and it also avoids
        // dividing by zero.
        if (container.width() <= 0f || container.height() <= 0f || imageWidth <= 0 || imageHeight <= 0) return null
        // The smaller ratio is taken so that both sides fit. For example, a 1000×500 container and
        // a 2000×500 image give a scale of 0.5, so the image is drawn at 1000×250 with 125 spare
        // above and below.
        val scale = minOf(container.width() / imageWidth.toFloat(), container.height() / imageHeight.toFloat())
        val drawWidth = imageWidth * scale
        val drawHeight = imageHeight * scale
        val left = container.centerX() - drawWidth / 2f
        val top = container.centerY() - drawHeight / 2f
        return FullPagePreviewTransform(
            imageRect = RectF(left, top, left + drawWidth, top + drawHeight),
            scale = scale,
            drawLeft = left,
            drawTop = top,
        )
    }

    fun applyTransform(
        source: RectF,
        transform: FullPagePreviewTransform,
    ): RectF {
        // Each edge is scaled and then shifted by the draw origin. For example, left 100 at scale
        // 0.5 with a drawLeft of 0 becomes 50.
        return RectF(
            transform.drawLeft + source.left * transform.scale,
            transform.drawTop + source.top * transform.scale,
            transform.drawLeft + source.right * transform.scale,
            transform.drawTop + source.bottom * transform.scale,
        )
    }
}
