/*
 * Sizes a LaTeX view from its rendered icon rather than from the measure specs: onMeasure lets the
 * base class measure first, then replaces the result with the icon's width, capped by a configured
 * limit, and with the icon's height plus vertical padding.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import android.util.AttributeSet

import com.edu.onetex.latex.view.LaTeXView

import kotlin.math.min

class CachedLaTeXView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LaTeXView(context, attrs, defStyleAttr) {

    fun measureHeight(): Int {
        val height = (teXIcon?.height) ?: 0
        return height + paddingTop + paddingBottom
    }

    fun measureWidth(): Int {
        val maxWidth: Int = teXIcon?.latexParam?.texWidthSize?.a() ?: 0
        // With no icon both values are 0. With an icon 300 px wide and a limit of 240, the width
        // is 240. With a 100 px icon it is 100.
        return min(teXIcon?.width ?: maxWidth, maxWidth)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(), measureHeight())
    }
}
