/*
 * A click handler that passes the input field's current text, or an empty string if the field is
 * missing, to commonInput's sendListener; without a listener it does nothing.
 */
package com.ss.android.ui_standard.input

import android.view.View
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R

class CommonInputSendClickHandler(
    private val commonInput: CommonInputView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val sendListener = commonInput.sendListener
        if (sendListener != null) {
            val input = commonInput.findCachedView(R.id.input) as GEditText?
            val text = input?.text?.toString() ?: ""
            sendListener.invoke(text)
        }
    }
}
