package com.ss.android.ui_standard.roundview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A View with a rounded, coloured background kept by its [RoundViewDelegate].
 */
open class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this)

    fun setLayoutBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }
}
