/*
 * Hosts any View inside text. The view is measured and laid out at the origin when the span is
 * built, drawn by translating the canvas to the span's position, and its measured width becomes
 * the span's advance. The touch callbacks are final no-ops.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

open class ViewSpan(
    view: View,
) : ReplacementSpan(), TouchAwareSpan {
    val view: View

    init {
        this.view = view
        measureAndLayout()
    }

    /**
     * Fixed layout sizes become EXACTLY specs. Missing params, WRAP_CONTENT and MATCH_PARENT are
     * all measured UNSPECIFIED, because the view has no parent for them to fill. For example, a
     * width of 120 px gives EXACTLY 120.
     */
    fun measureAndLayout() {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val widthSpec: Int
        val heightSpec: Int
        val lp = view.layoutParams
        if (lp == null) {
            widthSpec = unspecified
            heightSpec = unspecified
        } else {
            widthSpec = when (lp.width) {
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT -> unspecified
                else -> View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
            }
            heightSpec = when (lp.height) {
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT -> unspecified
                else -> View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
            }
        }
        view.measure(widthSpec, heightSpec)
        // Laying out at (0,0) only gives the view its width and height, which draw() reads. Its
        // position on screen comes from the canvas translation.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    final override fun onTouchEvent(e: MotionEvent) {}

    final override fun onCancel() {}

    final override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        // Centres the view on the text's midline, using integer division. For example, with y=100,
        // ascent=-30, descent=10 and a view height of 40, the result is (200-20)/2-20=70, so the
        // view spans 70..110 around 90.
        val translationY = (y + y + paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2 - view.height / 2
        canvas.save()
        canvas.translate(x, translationY.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    final override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        // Remeasures lazily if the first pass produced a zero size. A view whose size really is
        // zero is remeasured on every call.
        if (view.measuredHeight == 0 ||
            view.measuredWidth == 0
        ) {
            measureAndLayout()
        }

        val metricsInt = paint.fontMetrics
        // Copies the paint's own metrics, truncated to Int, so the line height stays that of the
        // text even when the view is taller than the text.
        fontMetricsInt?.apply {
            this.ascent = metricsInt.ascent.toInt()
            this.bottom = metricsInt.bottom.toInt()
            this.descent = metricsInt.descent.toInt()
            this.leading = metricsInt.leading.toInt()
            this.top = metricsInt.top.toInt()
        }

        return view.measuredWidth
    }
}
