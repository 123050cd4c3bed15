/*
 * Reads android:layout_height from the style resource through the context theme, as pixels. It
 * falls back to defaultHeight when that attribute is missing.
 */
package com.ss.android.common.utility.extension

import android.content.Context

private class StyleGetLayoutHeightLambda(
    private val context: Context,
    private val styleRes: Int,
    private val defaultHeight: Int,
) : () -> Int {
    override fun invoke(): Int {
        val ta = context.theme.obtainStyledAttributes(
            styleRes,
            intArrayOf(android.R.attr.layout_height)
        )
        val result = ta.getDimensionPixelSize(0, defaultHeight)
        // The TypedArray is recycled after the value is read.
        ta.recycle()
        return result
    }
}
