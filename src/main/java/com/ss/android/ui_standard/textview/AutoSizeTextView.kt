/*
 * Shrinks the text size until the text fits the space the view is measured to, searching on a
 * private copy of the view's paint so the shown text changes only when setTextSize applies the
 * result. fitText runs from onMeasure, onSizeChanged, onTextChanged and setMinTextSize; it returns
 * true when the text already fits at the current size and false otherwise, which makes onMeasure
 * take the whole offered width.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class AutoSizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Lower bound in pixels for shrinking; 0 until setMinTextSize is called.
     */
    private var minTextSize = 0f

    private var measurePaint: Paint? = Paint()

    /**
     * Height of one line at measurePaint's current text size, so it follows each trial size set
     * during the search.
     */
    private val fontHeight: Float
        get() = measurePaint!!.run {
            val fontMetrics = fontMetrics
            fontMetrics.bottom - fontMetrics.top
        }

    fun fitText(text: String, width: Int): Boolean {
        if (width <= 0 || measurePaint == null) return true
        val lines = max(this.maxLines, 1)
        // Width per line times the line count, e.g. width 300 with 10px padding on each side and
        // maxLines 2 gives 560px for the text measured as one run.
        val allowWidth = (width - this.paddingLeft - this.paddingRight) * lines
        val p = measurePaint!!
        p.set(this.paint)

        val textWidth = p.measureText(text)
        if (textWidth <= allowWidth) {
            return true
        }
        //先估算字体大小
        var maxSize = this.textSize
        var minSize = minTextSize
        //最大高度
        val maxHeight = this.measuredHeight
        if (maxSize > minSize) {
            // Keeps maxSize too wide and minSize narrow enough, halving the gap until it is at
            // most 0.5px, then applies minSize. Example: size 40 with minimum 10 tries 25 first.
            while (maxSize - minSize > 0.5f) {
                val testSize = (minSize + maxSize) / 2
                p.textSize = testSize
                val textWidth2 = p.measureText(text)
                if (textWidth2 >= allowWidth) {
                    maxSize = testSize
                } else {
                    minSize = testSize
                }
            }
            // A second search caps the size by the measured height, only when the width result is
            // above the minimum and one line is taller than that height.
            if (minSize > minTextSize + 0.5f && fontHeight > maxHeight) {
                var upperSize = minSize
                minSize = minTextSize
                while (upperSize - minSize > 0.5f) {
                    val testSize = (upperSize + minSize) / 2
                    p.textSize = testSize
                    if (fontHeight >= maxHeight) {
                        upperSize = testSize
                    } else {
                        minSize = testSize
                    }
                }
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.EXACTLY) {
            val text = this.text.toString()
            if (!fitText(text, widthSpecSize)) {
                // The full offered width is written into the layout params and forced with
                // EXACTLY.
                this.layoutParams.width = widthSpecSize
                val spec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY)
                super.onMeasure(spec, heightMeasureSpec)
            } else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            val text = this.text.toString()
            fitText(text, w)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        val str = text.toString()
        fitText(str, this.width)
    }

    fun setMinTextSize(px: Float) {
        this.minTextSize = px
        // Raises the current size to the new floor before refitting.
        if (px > textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
        }
        val text = this.text.toString()
        fitText(text, this.width)
    }
}
