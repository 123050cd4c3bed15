package com.ss.android.ui_standard.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout with a rounded, coloured background kept by its [RoundViewDelegate].
 */
open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this)

    fun setLayoutBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }
}
