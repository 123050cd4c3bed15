/*
 * A LaTeXView that sizes itself from its TeX icon rather than from the measure specs. Height is
 * the icon height plus top and bottom padding.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import android.util.AttributeSet
import com.edu.onetex.latex.view.LaTeXView
import kotlin.math.min

class MeasuredLaTeXView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LaTeXView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(), measureHeight())
    }

    fun measureHeight(): Int {
        return (this.getTeXIcon()?.height ?: 0) + paddingTop + paddingBottom
    }

    /**
     * Icon width capped at texWidthSize, e.g. 500 px against a 300 px limit gives 300. With no
     * icon the width is 0, and padding is not added.
     */
    fun measureWidth(): Int {
        val maxSize = this.getTeXIcon()?.latexParam?.texWidthSize?.toPx() ?: 0
        return min(this.getTeXIcon()?.width ?: maxSize, maxSize)
    }


}
