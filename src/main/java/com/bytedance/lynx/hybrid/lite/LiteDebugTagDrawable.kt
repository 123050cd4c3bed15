/*
 * Draws short text tags into the corners of its bounds. Each entry in tags is laid out with a
 * StaticLayout as wide as the bounds. It gets one background color for bottom corners and another
 * for top ones. It is drawn after translating the canvas to its corner. Alpha and color filter are
 * ignored.
 */
package com.bytedance.lynx.hybrid.lite

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.BackgroundColorSpan

class LiteDebugTagDrawable : Drawable() {
    enum class Position {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    /**
     * Keyed by corner, so each corner holds at most one tag and setting a key again replaces its
     * text.
     */
    val tags = mutableMapOf<Position, String>()

    private val bottomColor = Color.parseColor("#440066CC")
    private val topColor = Color.parseColor("#44cc7700")

    private val textPaint = TextPaint().apply {
        textSize = 24f
        color = Color.BLACK
    }

    /**
     * Shared across loop iterations; each tag sets it before its offsets are computed.
     */
    private var textHeight = 0

    override fun draw(canvas: Canvas) {
        for ((position, text) in tags) {
            val spannableString = SpannableString(text)
            val backgroundColor = if (position == Position.LEFT_BOTTOM || position == Position.RIGHT_BOTTOM) {
                bottomColor
            } else {
                topColor
            }
            spannableString.setSpan(BackgroundColorSpan(backgroundColor), 0, text.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Text wraps at the drawable's width, and the span colors only behind the glyphs, not
            // the whole strip.
            val staticLayout = StaticLayout(spannableString, textPaint, bounds.width(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)

            // A layout with no lines leaves textHeight at the previous tag's value.
            if (staticLayout.lineCount > 0) {
                textHeight = staticLayout.height
                val singleLineWidth = staticLayout.width
            }

            canvas.save()

            val gravity = position == Position.LEFT_BOTTOM || position == Position.LEFT_TOP
            textPaint.textAlign = if (gravity) Paint.Align.LEFT else Paint.Align.RIGHT
            // Move the origin to the corner of the tag's position
            val xStart = when (position) {
                Position.LEFT_TOP -> 0f
                Position.RIGHT_TOP -> {
                    bounds.width() - textHeight.toFloat()
                }
                Position.LEFT_BOTTOM -> { 0f }
                else -> {
                    bounds.width() - textHeight.toFloat()
                }
            }
            // Bottom corners shift up by the layout height, e.g. bounds 400 high and a layout 28
            // high start at y = 372.
            val yStart = when (position) {
                Position.LEFT_TOP -> 0f
                Position.RIGHT_TOP -> 0f
                else -> bounds.height() - textHeight.toFloat()
            }
            // The save and restore around this keep each tag's offset from carrying into the next
            // one.
            canvas.translate(xStart, yStart)
            staticLayout.draw(canvas)
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(filter: ColorFilter?) {
    }

    /**
     * TRANSLUCENT tells the framework that pixels may be partly transparent, so content behind
     * must still be drawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
