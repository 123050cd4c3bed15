/*
 * A ConstraintLayout that ignores the height it is offered and lays out its children in a square.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Measures itself as a square, using the measured width for both sides.
 */
class SquareItemLayout(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a default of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED. In a horizontally scrolling parent the square therefore collapses to 0.
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
        val size = getMeasuredWidth()
        val squareSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        // A 300-pixel-wide slot yields 300x300 whatever the height spec. The earlier
        // setMeasuredDimension only makes getMeasuredWidth readable here.
        super.onMeasure(squareSpec, squareSpec)
    }
}
