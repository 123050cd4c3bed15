/*
 * LaTeX view whose measured size comes from its rendered icon and padding rather than from the
 * parent's measure specs.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.content.Context
import android.util.AttributeSet
import com.edu.onetex.latex.view.LaTeXView
import kotlin.math.max

class StemLaTeXView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LaTeXView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    fun measureHeight(): Int {
        return (teXIcon?.height ?: 0) + paddingTop + paddingBottom
    }

    fun measureWidth(): Int {
        val latexWidth: Int = teXIcon?.latexParam?.texWidthSize?.toPx() ?: 0
        val realWidth: Int = teXIcon?.width ?: latexWidth
       // Takes the larger of the icon width and the configured LaTeX width in pixels; with no icon
       // both are 0.
       return max(realWidth, latexWidth)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size super computed, so the parent's specs cannot constrain this view.
        setMeasuredDimension(measureWidth(), measureHeight())
    }
}
