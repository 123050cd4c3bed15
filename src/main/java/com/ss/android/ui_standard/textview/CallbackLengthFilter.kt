/*
 * Extends the platform length filter so that a callback is notified whenever an edit is cut short
 * to fit the limit.
 */
package com.ss.android.ui_standard.textview

import android.text.InputFilter
import android.text.Spanned

class CallbackLengthFilter(
        max: Int,
        val callback: OverflowCallback
) : InputFilter.LengthFilter(max) {

    fun interface OverflowCallback {
        fun onOverflow()
    }

    override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
    ): CharSequence? {
        val filter = super.filter(source, start, end, dest, dstart, dend)
        // A null result keeps the input whole, while a shorter result means some characters were
        // dropped.
        if (filter != null && filter.length < end - start) {
            //overflow
            callback.onOverflow()
        }

        return filter
    }
}
