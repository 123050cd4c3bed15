package com.ss.android.ui_standard.textview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text button whose background is a left-to-right gradient of two colours. */
class GradientButton(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setBgColors(startColor: Int, endColor: Int) {
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
            .apply { cornerRadius = height / 2f }
    }
}
