/*
 * A RecyclerView that limits its own height during measurement. The four styled attributes are
 * read once at construction, and -1 marks any that are unset. onMeasure caps the height at the
 * maximum and then raises it to the minimum, but only when the parent's height spec is AT_MOST or
 * EXACTLY.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.ScreenUtils
import app.util.MathUtils

class LimitRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    /**
     * Captured once, because the ratios scale by screen width rather than height.
     */
    private val screenWidth = ScreenUtils.getScreenWidth(context)
    private val maxHeightRatio: Float
    private val minHeightRatio: Float
    private val maxHeight: Float
    private val minHeight: Float

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, intArrayOf(R.attr.max_h, R.attr.max_h_ratio, R.attr.min_h, R.attr.min_h_ratio))
        // Each index refers to a position in the array passed above, so index 1 is max_h_ratio.
        maxHeightRatio = typedArray.getFloat(1, -1f)
        minHeightRatio = typedArray.getFloat(3, -1f)
        maxHeight = typedArray.getDimension(0, -1f)
        minHeight = typedArray.getDimension(2, -1f)
        typedArray.recycle()
    }

    // Clamps the measured height between the configured limits; a ratio, when set, takes precedence over the absolute dimension.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var size: Int
        val mode: Int = View.MeasureSpec.getMode(heightSpec)
        val height: Int = View.MeasureSpec.getSize(heightSpec)
        // These values are AT_MOST and EXACTLY, so an UNSPECIFIED height passes through unchanged.
        if ((mode == Int.MIN_VALUE || mode == 1073741824)) {
            val maxRatio = this.maxHeightRatio
            val maxAbsolute = this.maxHeight
            size = if (maxRatio == -1f) {
                if (!(maxAbsolute == -1f) && height > maxAbsolute) MathUtils.roundToInt(maxAbsolute) else height
            } else if (height > this.screenWidth * maxRatio) {
                MathUtils.roundToInt(maxRatio * this.screenWidth)
            } else {
                height
            }
            // The minimum is applied after the maximum, so it wins when the limits conflict.
            val minRatio = this.minHeightRatio
            if (minRatio == -1f) {
                val minAbsolute = this.minHeight
                if (!(minAbsolute == -1f) && size < minAbsolute) {
                    size = MathUtils.roundToInt(minAbsolute)
                }
            } else if (size < this.screenWidth * minRatio) {
                size = MathUtils.roundToInt(minRatio * this.screenWidth)
            }
        } else {
            size = height
        }
        super.onMeasure(
            widthSpec,
            if (height != size) {
                View.MeasureSpec.makeMeasureSpec(size, mode)
            } else {
                heightSpec
            }
        )
    }
}
