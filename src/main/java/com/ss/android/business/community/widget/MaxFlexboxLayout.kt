/*
 * Caps a FlexboxLayout's width at maxWidth, which is read from the LimitStyle maxWidth attribute.
 * An AT_MOST width spec shrinks to the smaller of its size and maxWidth, so 400 and 300 give
 * AT_MOST 300. EXACTLY or UNSPECIFIED specs, or a maxWidth of 0, pass through unchanged.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout
import com.renvenia.android.h.intelligence.R
import kotlin.math.min

class MaxFlexboxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Zero or less turns the cap off; it can also be set in code before the next measure.
     */
    var maxWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var realWidthMeasureSpec = widthMeasureSpec;
        if (maxWidth > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            realWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(realWidthMeasureSpec, heightMeasureSpec)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LimitStyle, defStyleAttr, 0)
        maxWidth = a.getDimensionPixelOffset(R.styleable.LimitStyle_maxWidth, 0)
        a.recycle()
    }
}
