/*
 * A FrameLayout that inflates solving_bg into itself when created and lets callers recolour its
 * mainColor child; it has only the constructor used for XML inflation.
 */
package com.pribelor.business.solving.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R

class SolvingBackground : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.solving_bg, this, true)
    }

    fun setMainColor(color: Int) {
        this.findViewById<View>(R.id.mainColor)?.setBackgroundColor(color)
    }
}
