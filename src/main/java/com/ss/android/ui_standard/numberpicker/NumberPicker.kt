package com.ss.android.ui_standard.numberpicker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import com.renvenia.android.h.intelligence.R

/**
 * The design system's wheel picker on the platform one; a change reports the picker and its new
 * value. A lock keeps the wheel against one side, the given pixels in from it, e.g. hours to the
 * right and minutes to the left of a colon between them. A layout may give the range (minValue,
 * maxValue).
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.NumberPicker(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker)
        minValue = a.getInt(R.styleable.NumberPicker_minValue, minValue)
        maxValue = a.getInt(R.styleable.NumberPicker_maxValue, maxValue)
        a.recycle()
    }

    /** The wheel's font. */
    var typeface: Typeface? = null

    /** The selected row's font, which the picker's input field shows. */
    var selectedTypeface: Typeface? = null
        set(value) {
            field = value
            (0 until childCount).map(::getChildAt).filterIsInstance<EditText>().forEach { it.typeface = value }
        }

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
