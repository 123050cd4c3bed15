package com.pribelor.common.business.chatinput.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(
    private val view: ChatInputView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves other actions, and send while the send button is hidden, to default
        // handling.
        return if (actionId == EditorInfo.IME_ACTION_SEND && view.configuration.showsSendButton) {
            view.onActionClick()
            true
        } else {
            false
        }
    }
}
