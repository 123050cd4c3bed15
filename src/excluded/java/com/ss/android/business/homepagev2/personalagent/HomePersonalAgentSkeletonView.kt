/*
 * Paints a moving highlight over the loading bars of a skeleton placeholder. A caller sets sweep;
 * the setter invalidates; dispatchDraw draws the children first and then fills each bar's rounded
 * shape with a gradient band placed by sweep. The bars list is filled in onFinishInflate, so it is
 * empty for bars whose ids are missing.
 */
package com.ss.android.business.homepagev2.personalagent

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

/**
 * A [ConstraintLayout] that paints a shimmer band across its two loading bars
 * (`paLoadingLineLong`/`paLoadingLineShort`) in [dispatchDraw], positioned by [sweep].
 */
class HomePersonalAgentSkeletonView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private lateinit var bars: List<View>
    private val sweepWidth = 48f * resources.displayMetrics.density
    private val sweepPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The gradient spans 0 to sweepWidth with zero-valued end colors, and CLAMP extends those
        // ends, so paint outside the band adds nothing.
        shader = LinearGradient(
            0f,
            0f,
            sweepWidth,
            0f,
            intArrayOf(0, 0xA6FFFFFF.toInt(), 0),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    /** Sweep position across the bars; the band is only drawn strictly between 0 and 1. */
    var sweep: Float = 1f
        set(value) {
            // Skips redundant invalidation when the same position is set twice.
            if (field == value) return
            field = value
            invalidate()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bars = listOfNotNull(
            findViewById(R.id.paLoadingLineLong),
            findViewById(R.id.paLoadingLineShort),
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // At 0 or 1 the band sits fully outside the bar, so drawing is skipped.
        if (sweep <= 0f || sweep >= 1f) return
        for (bar in bars) {
            // start runs from bar.left - sweepWidth at sweep 0 to bar.right at sweep 1, so the
            // band enters and leaves fully outside the bar; e.g. left 100, width 200, sweepWidth
            // 48, sweep 0.5 gives 100 - 48 + 124 = 176, a band over 176..224 centered on the bar.
            val start = bar.left - sweepWidth + sweep * (bar.width + sweepWidth)
            val radius = bar.height / 2f
            val save = canvas.save()
            // Translating moves the shader's origin to start, while subtracting start from the
            // rect keeps the shape on the bar, so only the band slides.
            canvas.translate(start, 0f)
            canvas.drawRoundRect(
                bar.left - start,
                bar.top.toFloat(),
                bar.right - start,
                bar.bottom.toFloat(),
                radius,
                radius,
                sweepPaint,
            )
            canvas.restoreToCount(save)
        }
    }

}
