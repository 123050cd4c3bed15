package com.ss.android.ui_standard.numberpicker

import android.content.Context
import android.util.AttributeSet

/**
 * The design system's wheel picker on the platform one; a change reports the picker and its new
 * value. A lock keeps the wheel against one side, the given pixels in from it, e.g. hours to the
 * right and minutes to the left of a colon between them.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.NumberPicker(context, attrs) {

    interface OnValueChangedListener {
        fun onValueChanged(picker: NumberPicker?, newVal: Int)
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener?) {
        setOnValueChangedListener(
            if (listener == null) null else OnValueChangeListener { _, _, newVal ->
                listener.onValueChanged(this, newVal)
            }
        )
    }

    fun setLockToLeft(offset: Int) = setPadding(offset, paddingTop, 0, paddingBottom)

    fun setLockToRight(offset: Int) = setPadding(0, paddingTop, offset, paddingBottom)
}
