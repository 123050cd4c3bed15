package com.ss.android.ui_standard.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout with a rounded, coloured background kept by its [RoundViewDelegate].
 */
open class RoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this)

    fun setLayoutBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }
}
