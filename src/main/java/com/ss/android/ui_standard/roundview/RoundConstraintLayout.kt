package com.ss.android.ui_standard.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout with a rounded, coloured background kept by its [RoundViewDelegate].
 */
open class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this)

    fun setLayoutBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }
}
