/*
 * A LaTeX view that sizes itself from its rendered TeX icon rather than from the parent's measure
 * specs.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.content.Context
import android.util.AttributeSet
import com.edu.onetex.latex.view.LaTeXView
import kotlin.math.max

class LaTeXMeasureView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LaTeXView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    fun measureHeight(): Int {
        // With no icon, this is just the vertical padding.
        return (getTeXIcon()?.height ?: 0) + paddingTop + paddingBottom
    }

    fun measureWidth(): Int {
        val paramWidth = getTeXIcon()?.latexParam?.texWidthSize?.toPixel() ?: 0
        // Width is the larger of the icon width and the parameter width, with no padding; for
        // example, icon 120 and parameter 200 give 200.
        return max(getTeXIcon()?.width ?: paramWidth, paramWidth)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(), measureHeight())
    }
}
