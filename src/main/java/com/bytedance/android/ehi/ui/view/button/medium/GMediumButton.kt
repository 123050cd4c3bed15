package com.bytedance.android.ehi.ui.view.button.medium

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.android.ehi.ui.view.GTextView

/** The design system's medium button: a label ([gButton]) centred in a tappable frame. */
class GMediumButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val gButton = GTextView(context).also {
        it.setTextColor(0xFFFFFFFF.toInt())
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    var text: CharSequence?
        get() = gButton.text
        set(value) {
            gButton.text = value
        }
}
