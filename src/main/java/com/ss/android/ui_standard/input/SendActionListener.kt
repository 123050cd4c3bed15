/*
 * Turns the keyboard's send action into a call to the view's sendListener with the current input
 * text, or an empty string if the field is missing.
 */
package com.ss.android.ui_standard.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R

class SendActionListener(
    private val editText: GEditText,
    private val inputLayout: CommonInputView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                inputLayout.sendListener?.invoke(
                    (editText.findViewById<GEditText?>(R.id.input))?.text?.toString().orEmpty()
                )
                // Returning true consumes the send action; any other action returns false so the
                // default handling runs.
                true
            }
            else -> false
        }
    }
}
