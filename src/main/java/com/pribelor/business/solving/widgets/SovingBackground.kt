/*
 * A FrameLayout that inflates solving_bg into itself when constructed. setMainColor paints the
 * inflated child with id mainColor, and does nothing if that child is absent.
 */
package com.pribelor.business.solving.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R

class SovingBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    fun setMainColor(color: Int) {
        findViewById<View>(R.id.mainColor)?.setBackgroundColor(color)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.solving_bg, this, true)
    }
}
