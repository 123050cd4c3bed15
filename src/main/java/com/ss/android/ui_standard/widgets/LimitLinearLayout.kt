/*
 * A LinearLayout that caps its width at maxWidth when the parent offers an AT_MOST width spec. It
 * caps its height at maxHeight by measuring a second time whenever the first pass comes out
 * taller.
 */
package com.ss.android.ui_standard.widgets

import android.widget.LinearLayout

open class LimitLinearLayout protected constructor() : LinearLayout(null) {

    /**
     * 最大宽度，如果 > 0 且宽度为 Wrap_content 中应用
     */
    var maxWidth = 0

    /**
     * 最大高度，如果 > 0 且测量高度超出时应用
     */
    var maxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec

        if (maxWidth > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            val size = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth)
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)

        if (maxHeight > 0) {
            val height = measuredHeight
            if (height > maxHeight) {
                // For example, a maxHeight of 200 and a first pass of 260 px re-measures with
                // EXACTLY 200.
                super.onMeasure(newWidthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,
                        MeasureSpec.EXACTLY))
            }
        }
    }
}
