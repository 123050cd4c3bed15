/*
 * A NestedScrollView whose top fading edge strength is always zero, so only the bottom edge can
 * fade.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class BottomFadingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
