/*
 * Recomputes the send state after every text change. Send is enabled only for non-blank text of at
 * most 200 characters. The counter is updated each time, and a toast appears when typing grows the
 * text beyond 200.
 */
package com.ss.android.ui_standard.input

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import app.toast.ToastManager

class InputLengthWatcher(
    val editText: GEditText,
    val commonInputView: CommonInputView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val trimText = editText.findViewById<GEditText?>(R.id.input)?.text?.run {
            trim()
        }
        // True when the text is empty or only whitespace; the elvis operator binds before the
        // comparison.
        val insert = trimText?.length ?: 0 <= 0

        val inputCount = editText.findViewById<GEditText?>(R.id.input)?.text?.length ?: 0
        commonInputView.sendEnabled = !insert && inputCount <= 200
        commonInputView.updateIndicator(inputCount)
        commonInputView.updateSendButton()
        // For example, going from 200 to 201 characters shows the toast, while deleting from 203
        // to 202 does not, because the length did not grow.
        if (inputCount > commonInputView.lastInputLength && inputCount > 200) {
            ToastManager.builder().showUnlessShowing(
                getResString(R.string.g_live_tutor_query_text_limit_toast)
            )
        }
        commonInputView.lastInputLength = inputCount
    }

}
