package com.ss.android.ui_standard.textview

import android.text.InputFilter
import android.text.Spanned

/**
 * Tells [onLimitExceeded] when an edit would make the text longer than [maxLength]; the edit itself
 * is left to the other filters (such as InputFilter.LengthFilter) to cut.
 */
class LengthLimitFilter(
    private val maxLength: Int,
    private val onLimitExceeded: () -> Unit,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val newLength = dest.length - (dend - dstart) + (end - start)
        if (newLength > maxLength) {
            onLimitExceeded()
        }
        return null
    }
}
