/*
 * Watches the chat input after each edit. It enables the send button only when the trimmed text is
 * non-empty, and it cuts text longer than 6000 characters with a toast.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.text.Editable
import android.text.TextWatcher

import app.toast.ToastManager

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hasText
import com.ss.android.common.utility.extension.toResString

class InputTextWatcher(
    private val inputView: ElsaZoTutorInputView,
    private val sendView: ElsaZoTutorSendView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //nothing to do
    }

    override fun afterTextChanged(s: Editable?) {
        // The check reads the input view's text, not the buffer s, so text made only of whitespace
        // leaves send disabled.
        inputView.binding.sendButton.isEnabled = inputView.getText().trim().hasText()
        s?.let {
            val textStr = it.toString()
            // Cut the input down to 6000 characters and tell the user
            if (textStr.length > 6000) {
                // For example, a 6010-character paste keeps characters 0 to 5999 and drops the
                // last ten.
                val newText = textStr.substring(0, 6000)
                sendView.setText(newText)
                // Puts the cursor at the end of the shortened text.
                sendView.setSelection(newText.length)
                ToastManager.ToastBuilder().showUnlessShowing(
                    R.string.gauth_free_chat_reach_limit.toResString()
                )
            }

        }
    }

}
