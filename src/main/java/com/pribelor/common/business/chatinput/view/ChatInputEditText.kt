package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.bytedance.android.ehi.ui.view.GEditText
import kotlin.math.max

/**
 * The chat input's text field (laid out by [ChatInputComposerLayout]). While its text is taller
 * than the field it draws a scroll thumb at its right edge. In the composer's expanded layout the
 * field reaches into the composer's right padding, so the thumb keeps that padding
 * ([setThumbParentRightInsetPx]) and stays in line with the composer's content edge.
 */
class ChatInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GEditText(context, attrs) {

    private var thumbParentRightInsetPx = 0
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33000000 }

    fun setThumbParentRightInsetPx(insetPx: Int) {
        if (thumbParentRightInsetPx == insetPx) return
        thumbParentRightInsetPx = insetPx
        invalidate()
    }

    /** The thumb at the current scroll, in unscrolled view coordinates; null while the text fits. */
    fun scrollThumbMetrics(): ChatInputScrollThumbMetrics? {
        val textLayout = layout ?: return null
        val viewport = height - compoundPaddingTop - compoundPaddingBottom
        val maxScroll = textLayout.height - viewport
        if (viewport <= 0 || maxScroll <= 0) return null
        val density = resources.displayMetrics.density
        val thumbHeight = max(viewport.toFloat() * viewport / textLayout.height, 16 * density)
        val trackTop = compoundPaddingTop.toFloat()
        val trackTravel = viewport - thumbHeight
        val thumbTop = trackTop + trackTravel * scrollY.coerceIn(0, maxScroll) / maxScroll
        val thumbRight = width - thumbParentRightInsetPx - 2 * density
        return ChatInputScrollThumbMetrics(
            thumbRight - 3 * density, thumbTop, thumbRight, thumbTop + thumbHeight,
            trackTop, trackTravel, maxScroll,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thumb = scrollThumbMetrics() ?: return
        val radius = (thumb.thumbRight - thumb.thumbLeft) / 2
        canvas.drawRoundRect(
            thumb.thumbLeft + scrollX, thumb.thumbTop + scrollY,
            thumb.thumbRight + scrollX, thumb.thumbBottom + scrollY,
            radius, radius, thumbPaint,
        )
    }
}
