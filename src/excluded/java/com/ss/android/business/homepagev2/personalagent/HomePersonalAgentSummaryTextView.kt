/*
 * Shows part of the text by running GTextView's own onDraw under clips and alpha layers. In LINES
 * mode the clips are line rectangles; in WORDS and CHARACTERS mode, ICU BreakIterator splits the
 * visible text into units once per Layout instance, and each frame clips to the layout's selection
 * path for the finished prefix plus the fading unit. The word fade goes through BlurWordRenderer,
 * which records the unit into a RenderNode once and then only varies blur and alpha per frame. A
 * RuntimeException there switches the view to plain alpha layers for good, since blurFailed is
 * only ever set to true.
 */
package com.ss.android.business.homepagev2.personalagent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.icu.text.BreakIterator
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import com.bytedance.android.ehi.ui.view.GTextView
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * GTextView that, with [revealProgress] (0 -> 1), reveals its text in the order chosen by
 * [revealMode]: word-by-word, character-by-character, or line-by-line.
 *
 * Word/character reveal draws the fully revealed spans clipped to their selection paths. In word
 * mode the newest word fades in, drawn blurred through a [RenderNode] on API 31+ hardware canvases.
 * Line mode fades in one line at a time, clipped to that line's height.
 */
class HomePersonalAgentSummaryTextView(
    context: Context,
    attrs: AttributeSet?,
) : GTextView(context, attrs) {
    enum class RevealMode { WORDS, CHARACTERS, LINES }

    var revealMode: RevealMode = RevealMode.WORDS
        set(value) {
            if (field == value) return
            field = value
            // Clearing the cache forces the offsets to be rebuilt with the break iterator for the
            // new mode.
            cachedLayout = null
            invalidate()
        }

    /** 1 (default) shows the full text; lower values show only the revealed part. */
    var revealProgress: Float = 1f
        set(value) {
            if (field == value) return
            field = value
            // At either end no partial word is drawn, so the recorded display list is dropped; the
            // renderer object stays and re-records on its next use.
            if (value <= 0f || value >= 1f) blurRenderer?.release()
            invalidate()
        }

    /**
     * Offsets are rebuilt whenever the current Layout is a different instance from this one.
     */
    private var cachedLayout: Layout? = null
    /**
     * Boundaries start at 0 and each later entry ends a unit, so the unit count is size - 1; the
     * default of a single 0 means zero units.
     */
    private var wordOffsets: IntArray = intArrayOf(0)
    private var blurRenderer: BlurWordRenderer? = null
    private var blurFailed = false
    private val revealPath = Path()
    private val revealBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        if (revealProgress >= 1f) {
            super.onDraw(canvas)
            return
        }
        val layout = layout ?: return
        if (revealProgress <= 0f || layout.lineCount == 0) return
        if (revealMode == RevealMode.LINES) {
            val clipped = revealProgress * layout.lineCount
            // Guards against the product reaching lineCount and indexing past the last line.
            val active = clipped.toInt().coerceAtMost(layout.lineCount - 1)
            val top = (totalPaddingTop + layout.getLineTop(active)).toFloat()
            val bottom = (totalPaddingTop + layout.getLineBottom(active)).toFloat()
            // Everything above the active line is drawn opaque in one clip from the view's top, so
            // the top padding area is included.
            if (active > 0) drawClippedRange(canvas, 0f, top, 255)
            // For the first line the band starts at 0 rather than at its top, covering the padding
            // above it.
            drawClippedRange(
                canvas,
                if (active == 0) 0f else top,
                bottom,
                ((clipped - active) * 255f).toInt(),
            )
            return
        }

        if (cachedLayout !== layout) {
            cachedLayout = layout
            val locale = textLocale
            // When the last line is ellipsized, the text is cut just after the first ellipsized
            // character, so hidden text forms no units while the ellipsis position still falls in
            // the final unit.
            val includesEllipsis = layout.getEllipsisCount(layout.lineCount - 1) > 0
            val visibleText = layout.text.subSequence(
                0,
                if (includesEllipsis) {
                    layout.getLineStart(layout.lineCount - 1) +
                        layout.getEllipsisStart(layout.lineCount - 1) + 1
                } else {
                    layout.getLineEnd(layout.lineCount - 1)
                },
            ).toString()
            wordOffsets = if (revealMode == RevealMode.LINES) intArrayOf(0)
            else {
                val iterator = if (revealMode == RevealMode.WORDS) BreakIterator.getWordInstance(locale)
                else BreakIterator.getCharacterInstance(locale)
                iterator.setText(visibleText)
                // Offset 0 is always the first boundary.
                val starts = mutableListOf(0)
                var start = iterator.first()
                while (true) {
                    val end = iterator.next()
                    if (end == BreakIterator.DONE) break
                    // Whitespace-only segments are merged into the next unit.
                    if ((start until end).any { !visibleText[it].isWhitespace() }) {
                        starts.add(end)
                    }
                    start = end
                }
                starts.toIntArray()
            }
        }
        val unitCount = wordOffsets.size - 1
        if (unitCount < 1) return

        // E.g. 4 units at progress 0.6: revealed 2.4, completed 2, units 0 and 1 drawn opaque and
        // unit 2 fading at alpha 102.
        val revealed = revealProgress * unitCount
        // The coercion keeps completed + 1 a valid index into wordOffsets.
        val completed = revealed.toInt().coerceAtMost(unitCount - 1)
        if (completed > 0) drawSelectionRange(canvas, layout, 0, wordOffsets[completed], 255)

        // Only word mode fades the current unit; character mode shows just the completed prefix.
        if (revealMode == RevealMode.WORDS) {
            val alpha = ((revealed - completed) * 255f).toInt()
            if (alpha > 0) {
                val start = wordOffsets[completed]
                val end = wordOffsets[completed + 1]
                // RenderEffect needs API 31 and drawRenderNode needs a hardware canvas, so other
                // cases use a plain alpha layer.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !canvas.isHardwareAccelerated || blurFailed) {
                    drawSelectionRange(canvas, layout, start, end, alpha)
                } else {
                    try {
                        (blurRenderer ?: BlurWordRenderer().also { blurRenderer = it })
                            .draw(canvas, layout, start, end, alpha)
                    } catch (error: RuntimeException) {
                        // After a failure the renderer is dropped and this frame still draws the
                        // word without blur.
                        blurRenderer?.release()
                        blurRenderer = null
                        blurFailed = true
                        drawSelectionRange(canvas, layout, start, end, alpha)
                    }
                }
            }
        }
    }

    private fun drawClippedRange(canvas: Canvas, top: Float, bottom: Float, alpha: Int) {
        // A zero alpha would draw nothing visible.
        if (alpha == 0) return
        val save = canvas.save()
        // clipRect returns false for an empty clip, in which case drawing is skipped.
        if (canvas.clipRect(0f, top, width.toFloat(), bottom)) {
            // restoreToCount(save) below pops both this layer and the clip.
            if (alpha < 255) canvas.saveLayerAlpha(0f, top, width.toFloat(), bottom, alpha)
            super.onDraw(canvas)
        }
        canvas.restoreToCount(save)
    }

    private fun drawSelectionRange(canvas: Canvas, layout: Layout, start: Int, end: Int, alpha: Int) {
        layout.getSelectionPath(start, end, revealPath)
        // The selection path is in layout coordinates; offsetting by the left compound padding and
        // the total top padding lines it up with where the text is drawn.
        revealPath.offset(compoundPaddingLeft.toFloat(), totalPaddingTop.toFloat())
        val save = canvas.save()
        if (canvas.clipPath(revealPath)) {
            if (alpha < 255) {
                // Bounding the layer to the path keeps the offscreen buffer small.
                revealPath.computeBounds(revealBounds, true)
                canvas.saveLayerAlpha(revealBounds, alpha)
            }
            super.onDraw(canvas)
        }
        canvas.restoreToCount(save)
    }

    private inner class BlurWordRenderer {
        private val node = RenderNode("pa-summary-word")
        /**
         * Indexed by blur step; slot 0 stays empty because step 0 means no blur, leaving eight
         * cached levels.
         */
        private val effects = arrayOfNulls<RenderEffect>(9)
        private val blurRadius = 4f * resources.displayMetrics.density
        /**
         * Three times the blur radius around the word gives the blurred edges room inside the
         * node's bounds.
         */
        private val blurPadding = ceil(blurRadius * 3f).toInt()
        private var layout: Layout? = null
        private var cachedStart = -1
        private var cachedEnd = -1
        private var textColor = 0

        fun draw(canvas: Canvas, textLayout: Layout, start: Int, end: Int, alpha: Int) {
            // Re-recording happens only when the layout, range or text color changes; other frames
            // just change effect and alpha.
            if (layout !== textLayout || cachedStart != start || cachedEnd != end ||
                textColor != currentTextColor
            ) {
                textLayout.getSelectionPath(start, end, revealPath)
                revealPath.offset(compoundPaddingLeft.toFloat(), totalPaddingTop.toFloat())
                revealPath.computeBounds(revealBounds, true)
                // Returns without updating the cache, so the next call tries recording again.
                if (revealBounds.isEmpty) return
                val left = floor(revealBounds.left).toInt() - blurPadding
                val top = floor(revealBounds.top).toInt() - blurPadding
                val right = ceil(revealBounds.right).toInt() + blurPadding
                val bottom = ceil(revealBounds.bottom).toInt() + blurPadding
                node.setPosition(left, top, right, bottom)
                val recordingCanvas = node.beginRecording(right - left, bottom - top)
                try {
                    // The recording canvas starts at the node's top-left, so shifting back by left
                    // and top lets view-coordinate drawing and the path line up.
                    recordingCanvas.translate(-left.toFloat(), -top.toFloat())
                    recordingCanvas.clipPath(revealPath)
                    // Calls the TextView's own onDraw, not this class's override, so the reveal
                    // logic isn't entered again.
                    super@HomePersonalAgentSummaryTextView.onDraw(recordingCanvas)
                } finally {
                    node.endRecording()
                }
                layout = textLayout
                cachedStart = start
                cachedEnd = end
                textColor = currentTextColor
            }

            val progress = alpha / 255f
            val steps = effects.lastIndex
            // E.g. alpha 51: progress 0.2, round(0.8 * 8) = 6, blur radius 4dp * 6 / 8 = 3dp;
            // alpha 255 gives step 0 and no blur.
            val radiusStep = ((1f - progress) * steps).roundToInt()
            node.renderEffect = if (radiusStep == 0) null else effects[radiusStep] ?: RenderEffect
                .createBlurEffect(
                    blurRadius * radiusStep / effects.lastIndex,
                    blurRadius * radiusStep.toFloat() / effects.lastIndex,
                    Shader.TileMode.DECAL,
                ).also { effects[radiusStep] = it }
            // The fade is applied to the node itself rather than through a layer.
            node.alpha = progress
            canvas.drawRenderNode(node)
        }

        /**
         * Cached effects are kept; the reset range forces a fresh recording on the next draw.
         */
        fun release() {
            node.discardDisplayList()
            node.renderEffect = null
            layout = null
            cachedStart = -1
            cachedEnd = -1
        }
    }

    override fun onDetachedFromWindow() {
        // The node's display list is freed on detach, and a new renderer is created lazily on the
        // next partial word draw.
        blurRenderer?.release()
        blurRenderer = null
        super.onDetachedFromWindow()
    }
}
