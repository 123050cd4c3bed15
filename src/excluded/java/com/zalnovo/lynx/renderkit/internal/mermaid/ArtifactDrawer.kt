/*
 * Keeps one ImageBitmap and, each time draw is called, works out a single scale factor that fits
 * the image inside the bounds while keeping its aspect ratio. It then passes the target origin and
 * that factor to the canvas reached through scope before drawing the image.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import com.evritia.gcmpmermaid.compose.MermaidDrawer
import d1.e_2
import d1.g_2
import e1.f_2
import kotlin.math.min

/**
 * Draws a rasterized formula artifact, scaled to fit and centered within the given bounds.
 */
internal class ArtifactDrawer(
    private val image: ImageBitmap,
) : MermaidDrawer {
    override fun draw(scope: f_2, bounds: g_2) {
        val boundsWidth = bounds.c - bounds.a
        val boundsHeight = bounds.d - bounds.b
        // The fit is computed only when both image sides are positive and both bounds sides are
        // finite and positive; otherwise the bounds are used unchanged.
        val targetBounds = if (image.width > 0 && image.height > 0 && boundsWidth.isFinite() && boundsWidth > 0f && boundsHeight.isFinite() && boundsHeight > 0f) {
            // The smaller ratio wins, and the spare space on the other axis is split evenly. For
            // example, a 200x100 image in 100x100 bounds gives scale min(0.5, 1) = 0.5, so the
            // image becomes 100x50 with a left offset of 0 and a top offset of 25.
            val scale = min(boundsWidth / image.width, boundsHeight / image.height)
            val width = image.width * scale
            val height = image.height * scale
            val left = bounds.a + (boundsWidth - width) / 2f
            val top = bounds.b + (boundsHeight - height) / 2f
            g_2(left, top, left + width, top + height)
        } else {
            bounds
        }
        val canvas = scope.t0().a()
        canvas.u()
        canvas.d(targetBounds.a, targetBounds.b)
        // In the fitted case this equals scale, since 100 / 200 = 0.5 above, so both axes use one
        // factor.
        val drawScale = (targetBounds.c - targetBounds.a) / image.width
        canvas.i(drawScale, drawScale)
        canvas.l(image, e_2.b, Paint())
        canvas.p()
    }
}
