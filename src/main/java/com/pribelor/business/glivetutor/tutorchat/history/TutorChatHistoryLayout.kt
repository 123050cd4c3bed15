/*
 * Draws the two scrim children over a progressively blurred copy of the content beneath them. For
 * each scrim it redraws the refresh and page-state containers into a half-size padded bitmap. That
 * bitmap then goes through three RenderNodes, each blurring harder and masked to one third of the
 * scrim's height, before the scrim itself is drawn. Below API 31 or without hardware acceleration
 * the scrims draw plainly.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import kotlin.math.ceil

internal class TutorChatHistoryLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * True while content is drawn into the blur bitmap, so invalidations from that drawing don't
     * schedule another frame.
     */
    private var isRecording = false
    /**
     * Created on the first blurred draw and dropped on detach.
     */
    private var topBlur: BlurLayer? = null
    private var bottomBlur: BlurLayer? = null

    /**
     * Runs on every frame the scrims draw, so the captured content stays current; every other
     * child draws normally.
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val top = child.id == R.id.historyTopScrim
        val bottom = child.id == R.id.historyBottomScrim
        if (!top && !bottom) return super.drawChild(canvas, child, drawingTime)
        // RenderEffect and RenderNode need API 31, and a zero-sized scrim would give an empty
        // bitmap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            !canvas.isHardwareAccelerated ||
            child.width <= 0 ||
            child.height <= 0
        ) {
            return super.drawChild(canvas, child, drawingTime)
        }

        val layer = (if (top) topBlur else bottomBlur) ?: BlurLayer(
            backgroundColor = context.getColor(R.color.tutor_chat_history_background),
            radius = resources.getDimension(R.dimen.tutor_chat_history_max_blur_radius),
            top = top,
        ).also {
            if (top) {
                topBlur = it
            } else {
                bottomBlur = it
            }
        }
        // The capture is at half resolution and drawn back at 2x. For a 1080x300 scrim with
        // padding 24, the bitmap is 588x198.
        val scale = 0.5f
        val scaledHeight = ceil((child.height * scale).toDouble()).toInt()
        val width = ceil((child.width * scale).toDouble()).toInt() + layer.padding * 2
        val height = scaledHeight + layer.padding * 2
        // The bitmap is reallocated only when its size changes; otherwise the fill below clears
        // it.
        if (layer.blurBitmap?.width != width || layer.blurBitmap?.height != height) {
            layer.blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            layer.blurCanvas = Canvas(requireNotNull(layer.blurBitmap))
        }
        val blurBitmap = requireNotNull(layer.blurBitmap)
        val blurCanvas = requireNotNull(layer.blurCanvas)

        // The opaque fill erases the last frame and gives the blur a solid colour where there is
        // no content.
        blurCanvas.drawColor(layer.backgroundColor)
        val saveCount = blurCanvas.save()
        try {
            // Order matters: offset by padding in bitmap pixels, halve, then shift so the scrim's
            // top-left lands at the padding corner. Content just outside the scrim fills the
            // padding.
            blurCanvas.translate(layer.padding.toFloat(), layer.padding.toFloat())
            blurCanvas.scale(scale, scale)
            blurCanvas.translate(-child.left.toFloat(), -child.top.toFloat())
            isRecording = true
            try {
                // Both ids must resolve to views in this layout.
                drawChildById(blurCanvas, R.id.historyRefreshContainer, drawingTime)
                drawChildById(blurCanvas, R.id.historyPageStateContainer, drawingTime)
            } finally {
                isRecording = false
            }
        } finally {
            blurCanvas.restoreToCount(saveCount)
        }

        // Each layer covers one third of the height with a stronger blur towards the far edge
        if (scaledHeight != layer.lastHeight) {
            var current = 0f
            layer.nodes.forEachIndexed { index, node ->
                val next = (index + 1) / 3f
                // For a top scrim with scaledHeight 150 and padding 24, node 0 ramps from clear at
                // y 174 to opaque at 124, node 1 from 124 to 74 and node 2 from 74 to 24. The
                // clamp keeps each node opaque beyond its far edge.
                val edge1 = layer.padding + (if (top) 1f - current else current) * scaledHeight
                val edge2 = layer.padding + (if (top) 1f - next else next) * scaledHeight
                // SRC_IN keeps blurred pixels only where the gradient is opaque.
                node.setRenderEffect(
                    RenderEffect.createBlendModeEffect(
                        RenderEffect.createShaderEffect(
                            LinearGradient(
                                0f,
                                edge1,
                                0f,
                                edge2,
                                0,
                                Color.BLACK,
                                Shader.TileMode.CLAMP,
                            ),
                        ),
                        RenderEffect.createBlurEffect(
                            layer.radius * scale * next,
                            layer.radius * scale * next,
                            Shader.TileMode.CLAMP,
                        ),
                        BlendMode.SRC_IN,
                    ),
                )
                current = next
            }
            layer.lastHeight = scaledHeight
        }

        // The clip hides the padding, the scale undoes the half-size capture, and the last
        // translate lines bitmap content up with the scrim.
        val canvasSave = canvas.save()
        canvas.clipRect(child.left, child.top, child.right, child.bottom)
        canvas.translate(child.left.toFloat(), child.top.toFloat())
        canvas.scale(2f, 2f)
        canvas.translate(-layer.padding.toFloat(), -layer.padding.toFloat())
        // Nodes draw in order, so the stronger blurs cover the weaker ones where their masks are
        // opaque; each re-records the current bitmap.
        layer.nodes.forEach { node ->
            node.setPosition(0, 0, width, height)
            val renderCanvas = node.beginRecording()
            try {
                renderCanvas.drawBitmap(blurBitmap, 0f, 0f, layer.paint)
            } finally {
                node.endRecording()
            }
            canvas.drawRenderNode(node)
        }
        canvas.restoreToCount(canvasSave)
        // The scrim itself is drawn on top of the blur.
        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * Frees the display lists and bitmaps; the layers are recreated on the next blurred draw.
     */
    override fun onDetachedFromWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOfNotNull(topBlur, bottomBlur).forEach { layer ->
                layer.nodes.forEach { it.discardDisplayList() }
                layer.blurCanvas = null
                layer.blurBitmap = null
            }
        }
        topBlur = null
        bottomBlur = null
        super.onDetachedFromWindow()
    }

    /**
     * Invisible and gone containers are left out of the capture.
     */
    private fun drawChildById(canvas: Canvas, id: Int, drawingTime: Long) {
        val child = findViewById<View>(id)
        if (child.visibility == VISIBLE) {
            super.drawChild(canvas, child, drawingTime)
        }
    }

    /**
     * Any descendant change redraws the whole layout so the blur picks it up, except during
     * capture.
     */
    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        if (!isRecording && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) invalidate()
    }

    private class BlurLayer(
        val backgroundColor: Int,
        val radius: Float,
        val top: Boolean,
    ) {
        /**
         * A border of 1.5 times the radius on each side, so radius 16 gives 24 pixels.
         */
        val padding: Int = ceil((radius * 0.5f * 3).toDouble()).toInt()
        val nodes: Array<RenderNode> = Array(3) { index -> RenderNode("TutorHistoryBlur$index") }
        /**
         * Filtering smooths the 2x upscale of the bitmap.
         */
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        var blurBitmap: Bitmap? = null
        var blurCanvas: Canvas? = null
        var lastHeight = 0
    }
}
